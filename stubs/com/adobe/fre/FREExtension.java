/* Stand-in for Adobe AIR's FREExtension: the initializer class that AIR loads. */
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String idContext);

	void dispose();
}

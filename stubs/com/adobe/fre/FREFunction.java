/* Stand-in for Adobe AIR's FREFunction: one function that ActionScript calls by name. */
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}

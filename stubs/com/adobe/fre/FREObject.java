/* Stand-in for Adobe AIR's FREObject: a value passed between ActionScript and Java. */
package com.adobe.fre;

public class FREObject {
	private final Object mValue;

	private FREObject(Object value) {
		mValue = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(Integer.valueOf(value));
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(Boolean.valueOf(value));
	}

	public String getAsString() {
		// A wrong type throws ClassCastException here, unlike AIR's FRETypeMismatchException.
		return (String) mValue;
	}

	public int getAsInt() {
		return ((Integer) mValue).intValue();
	}

	public boolean getAsBool() {
		return ((Boolean) mValue).booleanValue();
	}
}

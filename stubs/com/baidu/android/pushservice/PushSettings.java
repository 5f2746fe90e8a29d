/* Stand-in for Baidu's push settings: keeps the debug switch. */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushSettings {
	public static boolean sDebugMode;

	public static void enableDebugMode(Context context, boolean debugEnabled) {
		sDebugMode = debugEnabled;
	}
}

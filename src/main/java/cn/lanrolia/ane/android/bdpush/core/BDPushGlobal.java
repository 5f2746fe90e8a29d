/*
 * Static state shared by the push extension's receiver, its init function and its handlers.
 */
package cn.lanrolia.ane.android.bdpush.core;

import android.app.Activity;

import com.adobe.fre.FREContext;

public class BDPushGlobal {
	public static final String TAG = "PUSH-BAIDU-SDK";
	
	public static FREContext ctxFRE;
	/**
	 * Stays null until init runs, and the receiver ignores broadcasts while it is null.
	 */
	public static Activity actCore = null;
	
	public static Boolean bDebugMode = false;
}

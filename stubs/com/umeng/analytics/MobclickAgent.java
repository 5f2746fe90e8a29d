/*
 * Stand-in for Umeng's analytics agent (a service, not rebuilt): it keeps the session state and
 * the events begun, ended and flushed, and logs them when debug is on.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static boolean sDebug = false;
	public static boolean sResumed = false;
	/** Events begun and not yet ended, as "id", "id#label" or "id@flag" */
	public static final List<String> sBegun = new ArrayList<String>();
	public static final List<String> sEnded = new ArrayList<String>();
	public static final List<String> sFlushed = new ArrayList<String>();

	public static void setDebugMode(boolean debug) {
		sDebug = debug;
	}

	public static void onResume(Context context) {
		sResumed = true;
		log("onResume " + context);
	}

	public static void onPause(Context context) {
		sResumed = false;
		log("onPause " + context);
	}

	public static void onEventBegin(Context context, String id) {
		begin(id);
	}

	public static void onEventBegin(Context context, String id, String label) {
		begin(id + "#" + label);
	}

	public static void onKVEventBegin(Context context, String id, HashMap<String, String> map, String flag) {
		begin(id + "@" + flag + map);
	}

	public static void onEventEnd(Context context, String id) {
		end(id);
	}

	public static void onEventEnd(Context context, String id, String label) {
		end(id + "#" + label);
	}

	public static void onKVEventEnd(Context context, String id, String flag) {
		for (String e : sBegun) {
			if (e.startsWith(id + "@" + flag + "{")) {
				end(e);
				return;
			}
		}
	}

	/**
	 * Umeng's real agent uploads cached events to its servers on flush, but this stub sends
	 * nothing and only moves ended events into sFlushed.
	 */
	public static synchronized void flush(Context context) {
		sFlushed.addAll(sEnded);
		sEnded.clear();
		log("flush " + sFlushed);
	}

	private static synchronized void begin(String event) {
		sBegun.add(event);
		log("begin " + event);
	}

	private static synchronized void end(String event) {
		if (sBegun.remove(event)) {
			sEnded.add(event);
			log("end " + event);
		}
	}

	private static void log(String msg) {
		if (sDebug && com.umeng.common.Log.LOG) {
			android.util.Log.d(TAG, msg);
		}
	}
}

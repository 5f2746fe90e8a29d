/*
 * Stand-in for Adobe AIR's FREContext (AIR is the host and is not rebuilt here).
 * The host hands the context its activity and a listener for its status events.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
	/** What the host hears: one status event, code and level. */
	public interface StatusEventListener {
		void onStatusEvent(String code, String level);
	}

	private Activity mActivity;
	private StatusEventListener mListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return mActivity;
	}

	/** Host side: the activity that AIR runs the game in. */
	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	/** Host side: where the status events go. */
	public void setStatusEventListener(StatusEventListener listener) {
		mListener = listener;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		if (mListener != null) {
			mListener.onStatusEvent(code, level);
		}
	}
}

/*
 * Entry point of the push extension. initialize installs the crash-logging handler, and
 * createContext stores the new context in BDPushGlobal so other classes can dispatch events
 * through it.
 */
package cn.lanrolia.ane.android.bdpush.core;

import cn.lanrolia.ane.android.bdpush.debug.ThreadExceptionHandler;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class BDPushFREMain implements FREExtension {

	@Override
	public void initialize() {
		// The handler captures the default handler that is current at this moment, so constructing
		// it before installing it keeps the chain intact.
		ThreadExceptionHandler etHandler = new ThreadExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler( etHandler );
	}

	@Override
	public FREContext createContext(String idContext) {
		// Each call replaces the stored context, so only the most recently created one receives
		// events.
		return (BDPushGlobal.ctxFRE = new BDPushFREContext());
	}

	@Override
	public void dispose() {}
}

/*
 * Logs each uncaught exception under the push tag and then hands it on to the handler that was the
 * default when this one was constructed.
 */
package cn.lanrolia.ane.android.bdpush.debug;

import android.util.Log;

import cn.lanrolia.ane.android.bdpush.core.BDPushGlobal;

import java.lang.Thread.UncaughtExceptionHandler;

public class ThreadExceptionHandler implements UncaughtExceptionHandler {
    private UncaughtExceptionHandler defaultUEH;

    public ThreadExceptionHandler() {
        // The handler is captured at construction time, before it is replaced, so crashes still
        // reach the system's default behaviour afterwards.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }
    
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
    	Log.e(BDPushGlobal.TAG, "应用程序异常" + thread.getName() + ": " + ex.getMessage());
    	// Delegating here keeps the normal crash handling, which would otherwise be swallowed
    	// after logging.
    	defaultUEH.uncaughtException(thread, ex);
    }
}

/*
 * Logs the thread name and message of an uncaught exception, then hands it to the default handler
 * captured at construction, so normal crash handling still follows.
 */
package cn.lanrolia.ane.android.umeng;

import android.util.Log;

/**
 * 记录线程未捕获的异常后交给系统默认处理类
 */
public class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler defaultUEH;

	/**
	 * 构造函数.
	 */
	public ThreadExceptionHandler() {
		defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("DownJoyANE", "应用程序异常" + thread.getName() + ": " + ex.getMessage());
		defaultUEH.uncaughtException(thread, ex);
	}
}

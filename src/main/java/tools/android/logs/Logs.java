/*
 * Wraps android.util.Log so info and debug lines are written only while LOG is true, which it is
 * not until SetLogs enables it.
 */
package tools.android.logs;

import android.util.Log;

public class Logs {
	// 日志开关, 由Brasaria_StartPay.SetLogs设置
	public static boolean LOG = false;

	public static void i(String tag, String msg) {
		if (LOG) {
			Log.i(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (LOG) {
			Log.d(tag, msg);
		}
	}
}

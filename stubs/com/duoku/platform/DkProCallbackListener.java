/* Stand-in for DuoKu's callback interfaces. */
package com.duoku.platform;

public class DkProCallbackListener {
	public interface OnLoginProcessListener {
		void onLoginProcess(int code);
	}

	public interface OnUserLogoutLister {
		void onUserLogout();
	}

	public interface OnExitChargeCenterListener {
		void doOrderCheck(boolean payState, String payDescription);
	}
}

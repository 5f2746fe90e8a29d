/*
 * Stand-in for DuoKu's SDK, a sign-in and billing service that is not rebuilt.
 * Login answers 1021 with a session id and uid that it makes; logout and wipe clear them; the
 * account manager is a dialog whose button logs out inside DuoKu; pay answers unpaid
 * (only a test sets sPaid).
 */
package com.duoku.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.util.UUID;

public class DkPlatform {
	public static final int DK_LOGIN_SUCCESS = 1021;
	private static final String TAG = "DkPlatform";
	private static DkPlatform sInstance;

	/** Set by tests alone: pay answers paid. */
	public static boolean sPaid = false;

	private DkPlatformSettings mSettings;
	private int mOrientation;
	private String mSessionId, mUid;
	private DkProCallbackListener.OnUserLogoutLister mLogoutListener;
	/** The last pay asked for: product name and price in yuan. */
	public String mPayProductName;
	public int mPayPrice;

	public static synchronized DkPlatform getInstance() {
		if (sInstance == null) {
			sInstance = new DkPlatform();
		}
		return sInstance;
	}

	public void init(Context context, DkPlatformSettings settings) {
		if (settings.mAppid == null || settings.mAppkey == null || settings.mApp_secret == null) {
			throw new IllegalArgumentException("DuoKu appid, appkey and app secret are required");
		}
		Log.i(TAG, "init appid=" + settings.mAppid + " appkey=" + settings.mAppkey);
		mSettings = settings;
	}

	public void dkSetScreenOrientation(int orientation) {
		mOrientation = orientation;
	}

	public void dkSetOnUserLogoutListener(DkProCallbackListener.OnUserLogoutLister listener) {
		mLogoutListener = listener;
	}

	public void dkLogin(Activity activity, DkProCallbackListener.OnLoginProcessListener listener) {
		mSessionId = UUID.randomUUID().toString();
		mUid = String.valueOf(Math.abs(mSessionId.hashCode()));
		listener.onLoginProcess(DK_LOGIN_SUCCESS);
	}

	public boolean dkIsLogined() {
		return mSessionId != null;
	}

	public String dkGetSessionId() {
		return mSessionId;
	}

	public String dkGetLoginUid() {
		return mUid;
	}

	public void dkLogout(Activity activity) {
		dkWipeUserLoginInfo();
	}

	public void dkWipeUserLoginInfo() {
		mSessionId = null;
		mUid = null;
	}

	public void dkAccountManager(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("账号管理").setMessage("用户 " + mUid)
				.setPositiveButton("注销", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dkWipeUserLoginInfo();
						if (mLogoutListener != null) {
							mLogoutListener.onUserLogout();
						}
					}
				}).show();
	}

	public void dkUniPayForCoin(Activity activity, int rate, String productName, String orderId, int price,
			String extInfo, DkProCallbackListener.OnExitChargeCenterListener listener) {
		mPayProductName = productName;
		mPayPrice = price;
		listener.doOrderCheck(sPaid, sPaid ? "支付成功" : "未支付");
	}
}

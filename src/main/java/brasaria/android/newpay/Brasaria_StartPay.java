/*
 * Public entry point for the game. Init stores context, charge type, callbacks and network state
 * in Brasaria_Statics. For charge type 58, later requests become package-local broadcasts carrying
 * an Action_* code; for other types the methods answer at once or use Brasaria's own server. Login
 * and account calls either go to the channel or run Request on a new thread. Pay saves the order
 * in statics and starts Brasaria_PayActivity, which reads them. Init must come first, because
 * SendChannel returns false while Brasaria_Statics.mContext is null.
 */
package brasaria.android.newpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Properties;

import brasaria.android.channels.Brasaria_DuoKu_Charging;

import tools.android.logs.Logs;

/**
 * SDK的入口: 有渠道的计费类型把请求以广播发给渠道, 没有渠道的使用Brasaria自己的平台
 */
public class Brasaria_StartPay {
	// 发给渠道的请求
	public static final int Action_InitSDK = 1000;
	/**
	 * These values go into the broadcast's "action" extra through SendChannel.
	 */
	public static final int Action_Login = 1001;
	public static final int Action_LoginCancel = 1002;
	public static final int Action_Exit = 1003;
	public static final int Action_Charging = 1004;
	public static final int Action_Destroyed = 1005;
	public static final int Action_SwitchAccount = 1006;
	public static final int Action_UserCenter = 1007;
	public static final int Action_onStart = 1008;
	public static final int Action_onResume = 1009;
	public static final int Action_onPause = 1010;
	public static final int Action_onStop = 1011;
	public static final int Action_onRestart = 1012;

	// 百度多酷
	public static final int ChargeType_DuoKu = 58;

	/**
	 * The floating view currently added to the game activity, or null; ShowFloatFrame replaces it.
	 */
	private static TextView mFloatFrame = null;
	// 渠道的广播接收者注册在这个context上, 同一个context只注册一次
	private static Context mChannelContext = null;

	/**
	 * Switches Logs on or off for the whole process; a null Boolean throws on unboxing.
	 */
	public static void SetLogs(Boolean bLog) {
		Logs.LOG = bLog.booleanValue();
	}

	// 计费类型对应的渠道
	public static String GetEnableInterface(int chargeType) {
		// Only type 58 maps to a channel name; every other value, including 0, gives "Brasaria".
		if (chargeType == ChargeType_DuoKu) {
			return "Brasaria_DuoKu_Charging";
		}
		return "Brasaria";
	}

	public static void Init(Context context, Activity act, int chargeType, String pdid, String version,
			Brasaria_ChargingResult chargingResult, Brasaria_InitResult initResult) {
		Logs.i("info", "Init chargeType = " + chargeType + ",pdid = " + pdid + ",version = " + version);
		Brasaria_Statics.mContext = context;
		Brasaria_Statics.mActivity = act;
		Brasaria_Statics.ChargeType = chargeType;
		Brasaria_Statics.PdId = pdid;
		Brasaria_Statics.Version = version;
		Brasaria_Statics.mChargingResult = chargingResult;
		Brasaria_Statics.mInitResult = initResult;
		// Network type, carrier and local address are read only here. Request checks NetState, so
		// a network that comes up after Init still counts as offline until GetNetState runs again.
		Brasaria_Statics.GetNetState(context);
		if (chargeType == ChargeType_DuoKu) {
			// The receiver is registered once per context, so repeated Init calls with the same
			// context add no duplicates; a new context registers again.
			if (mChannelContext != context) {
				Brasaria_DuoKu_Charging.RegisterBroadcast(context, act);
				mChannelContext = context;
			}
			// For the channel type, initResult is not called in this method.
			SendChannel(Action_InitSDK, null);
		} else {
			// For other types initResult must be non-null; it is called synchronously on the
			// caller's thread.
			initResult.InitSuccess();
		}
	}

	/**
	 * 把请求发给渠道
	 * @return 没有Init或没有渠道时为false
	 */
	static boolean SendChannel(int action, String gamesign) {
		Context context = Brasaria_Statics.mContext;
		// Before Init, or for a non-channel type, nothing is sent and the caller takes its own
		// fallback.
		if (context == null || Brasaria_Statics.ChargeType != ChargeType_DuoKu) {
			return false;
		}
		Intent intent = new Intent(Brasaria_Statics.ACTION_SEND_CHANNEL);
		// setPackage limits delivery to this app's own receivers.
		intent.setPackage(context.getPackageName());
		intent.putExtra("action", action);
		if (gamesign != null) {
			intent.putExtra("gamesign", gamesign);
		}
		// Only receivers holding the permission get the broadcast. True means it was sent, not
		// that anyone handled it.
		context.sendBroadcast(intent, Brasaria_Statics.GetChannelPermission(context));
		return true;
	}

	public static void Login(String gamesign, Brasaria_LoginResult loginResult) {
		// The listener is stored before the broadcast goes out, so it is in place by the time any
		// answer comes back.
		Brasaria_Statics.mLoginResult = loginResult;
		if (!SendChannel(Action_Login, gamesign)) {
			// Without a channel, the failure is reported synchronously.
			loginResult.Brasaria_LoginFail("没有可以登录的渠道");
		}
	}

	public static void LoginCancel(Brasaria_LoginCancel loginCancel) {
		Brasaria_Statics.mLoginCancel = loginCancel;
		if (!SendChannel(Action_LoginCancel, null)) {
			// Without a channel, success is reported at once.
			loginCancel.Brasaria_LoginCancelSuccess();
		}
	}

	public static void Exit(Brasaria_ExitResult exitResult) {
		Brasaria_Statics.mExitResult = exitResult;
		if (!SendChannel(Action_Exit, null)) {
			// Without a channel, the game is told to exit at once.
			exitResult.Brasaria_Exit();
		}
	}

	public static void GoUserCenter(Brasaria_UserCenterBackResult userCenterResult) {
		Brasaria_Statics.mUserCenterResult = userCenterResult;
		// A null listener is allowed; nothing is reported then.
		if (!SendChannel(Action_UserCenter, null) && userCenterResult != null) {
			userCenterResult.UserCenterBackFail("没有可以打开的用户中心");
		}
	}

	public static void onStartBrasariaPay() {
		// These lifecycle forwards do nothing without a channel.
		SendChannel(Action_onStart, null);
	}

	public static void onPauseBrasariaPay() {
		SendChannel(Action_onPause, null);
	}

	public static void onResumeBrasariaPay() {
		SendChannel(Action_onResume, null);
	}

	public static void onStopBrasariaPay() {
		SendChannel(Action_onStop, null);
	}

	public static void Authority_Login(final String gamesign, final String tokenId, final String userName,
			final String userPwd, final Brasaria_LoginResult loginResult) {
		// Request blocks, so it runs on a new thread. loginResult is then called on that worker
		// thread, not the main thread, and must post any UI work itself.
		new Thread(new Runnable() {
			public void run() {
				Properties p = Brasaria_Statics.Request(Brasaria_Statics.mContext, "login", new String[] {
						"gamesign", gamesign, "tokenid", tokenId, "name", userName, "pwd", userPwd });
				if (Brasaria_Statics.IsSuccess(p)) {
					loginResult.Brasaria_LoginSuccess(p.getProperty("token"), p.getProperty("message"), p.getProperty("userinfo"));
				} else {
					loginResult.Brasaria_LoginFail(Brasaria_Statics.GetMessage(p));
				}
			}
		}).start();
	}

	public static void Authority_Regist(String gamesign, String tokenId, String userName, String userPwd,
			Brasaria_RegistResult registResult) {
		// Sends the same parameters as Authority_Login, but to the path regist.
		Regist("regist", new String[] { "gamesign", gamesign, "tokenid", tokenId, "name", userName, "pwd", userPwd }, registResult);
	}

	// 快速注册: 服务器生成用户名和密码, 在userinfo中返回
	public static void Authority_RegistQuick(String gamesign, Brasaria_RegistResult registResult) {
		Regist("regist_quick", new String[] { "gamesign", gamesign }, registResult);
	}

	/**
	 * Shared by both register calls: one worker thread and one request, with registResult called
	 * on that worker thread.
	 */
	private static void Regist(final String path, final String[] params, final Brasaria_RegistResult registResult) {
		new Thread(new Runnable() {
			public void run() {
				Properties p = Brasaria_Statics.Request(Brasaria_Statics.mContext, path, params);
				if (Brasaria_Statics.IsSuccess(p)) {
					registResult.Brasaria_RegistSuccess(p.getProperty("token"), p.getProperty("message"), p.getProperty("userinfo"));
				} else {
					// The second argument is the raw result code from the reply, or null when
					// there was no reply. For example, no network gives GetMessage's
					// network-failure text and null.
					registResult.Brasaria_RegistFail(Brasaria_Statics.GetMessage(p), p == null ? null : p.getProperty("result"));
				}
			}
		}).start();
	}

	// 在游戏界面上显示悬浮框, 点击打开用户中心
	public static void ShowFloatFrame() {
		// Removing the old view first keeps at most one frame on screen.
		CloseFloatFrame();
		Activity act = Brasaria_Statics.mActivity;
		// Before Init, or with a null activity, nothing is shown.
		if (act == null) {
			return;
		}
		mFloatFrame = new TextView(act);
		mFloatFrame.setText("用户中心");
		mFloatFrame.setTextColor(Color.WHITE);
		mFloatFrame.setBackgroundColor(Color.rgb(0, 102, 204));
		mFloatFrame.setPadding(16, 8, 16, 8);
		mFloatFrame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listener is read at click time, so it is whichever one the latest
				// GoUserCenter call stored.
				GoUserCenter(Brasaria_Statics.mUserCenterResult);
			}
		});
		// addContentView lays the view over the activity's existing content, at the top-left
		// corner.
		act.addContentView(mFloatFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
	}

	public static void CloseFloatFrame() {
		if (mFloatFrame != null) {
			((ViewGroup) mFloatFrame.getParent()).removeView(mFloatFrame);
			// Nulled so a second call does nothing.
			mFloatFrame = null;
		}
	}

	// 下单: 保存订单后打开支付界面
	public static void Pay(Activity act, String pbid, String pbname, String gssid, int paytype, String guserid,
			String gzoneid, String gloginid, String groleid, String grolename, String grolelv, String gmd, String gamesign) {
		Logs.i("info", "Pay pbid = " + pbid + ",gssid = " + gssid + ",paytype = " + paytype);
		// All order fields go into statics, because Brasaria_PayActivity and Brasaria_PayThread
		// read them from there. A second Pay before the first finishes overwrites them.
		Brasaria_Statics.PbId = pbid;
		Brasaria_Statics.PbName = pbname;
		Brasaria_Statics.SSID = gssid;
		Brasaria_Statics.PayType = paytype;
		// Alternating keys and values, 14 strings, which Get_Order appends to the order
		// parameters.
		Brasaria_Statics.GameInfo = new String[] { "guserid", guserid, "gzoneid", gzoneid, "gloginid", gloginid,
				"groleid", groleid, "grolename", grolename, "grolelv", grolelv, "gmd", gmd };
		Brasaria_Statics.GameSign = gamesign;
		// The new activity calls Get_Order from its onCreate, so every field above must be set
		// before this line.
		act.startActivity(new Intent(act, Brasaria_PayActivity.class));
	}
}

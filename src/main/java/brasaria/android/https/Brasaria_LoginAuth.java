/*
 * Exchanges the channel login session in Brasaria_Statics.mHashMap_Login for a Brasaria token
 * through the login_auth request, then reports the outcome through OnCompleteListener. Request
 * blocks on the network, so the listener is called on whatever thread called start.
 */
package brasaria.android.https;

import android.content.Context;

import java.util.Properties;

import brasaria.android.newpay.Brasaria_Statics;

import tools.android.logs.Logs;

/**
 * 渠道登录的第二步: 把渠道的会话(Brasaria_Statics.mHashMap_Login)交给Brasaria服务器换取Brasaria的token
 */
public class Brasaria_LoginAuth {

	public interface OnCompleteListener {
		void onComplete_Success(String brasaria_token, String message, String userinfo);

		void onComplete_Fail(String message);
	}

	private Context mContext;
	private String mPlatformId;
	private OnCompleteListener mListener;

	public Brasaria_LoginAuth(Context context, String platformId, OnCompleteListener listener) {
		mContext = context;
		mPlatformId = platformId;
		mListener = listener;
	}

	// 在调用者的线程中请求服务器
	public void start(String gamesign) {
		Logs.i("info", "Brasaria_LoginAuth start platformid = " + mPlatformId);
		// mHashMap_Login must be filled before start; if the map is null, get throws here, before
		// any request is made.
		Properties p = Brasaria_Statics.Request(mContext, "login_auth", new String[] {
				"platformid", mPlatformId,
				"sessionid", Brasaria_Statics.mHashMap_Login.get("SessionID"),
				"uid", Brasaria_Statics.mHashMap_Login.get("Uid"),
				"gamesign", gamesign });
		if (Brasaria_Statics.IsSuccess(p)) {
			mListener.onComplete_Success(p.getProperty("token"), p.getProperty("message"), p.getProperty("userinfo"));
		} else {
			// A null reply (no network or a failed request) gives the generic network-failure
			// text; otherwise the server's message is used.
			mListener.onComplete_Fail(Brasaria_Statics.GetMessage(p));
		}
	}
}

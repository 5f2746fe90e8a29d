/*
 * Runs one payment. onCreate stores this instance and the screen size in statics and starts the
 * order request; the worker posts back to On_Order on the main thread, and the flow ends in
 * Charg_End, which reports to the game and finishes the activity. Brasaria_PayThread and
 * Brasaria_ShowDialog reach the running instance through the static GetActivityPay.
 */
package brasaria.android.newpay;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import tools.android.logs.Logs;

/**
 * 支付界面: 向服务器取得订单后交给渠道支付, 没有渠道时打开Brasaria的收银台
 */
public class Brasaria_PayActivity extends Activity {
	/**
	 * Set in onCreate and never cleared, so it points to the most recently created pay activity.
	 */
	private static Brasaria_PayActivity mActivityPay = null;
	public static int Screen_w = 0;
	public static int Screen_h = 0;

	private Brasaria_ShowDialog mShowDialog = null;

	public static Brasaria_PayActivity GetActivityPay() {
		return mActivityPay;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivityPay = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Screen_w = dm.widthPixels;
		Screen_h = dm.heightPixels;
		new Brasaria_PayThread(this).Get_Order();
	}

	/**
	 * A channel takes priority whatever ok is. Without one, only a good order with pay type 6
	 * opens the card dialog; every other case fails at once.
	 */
	void On_Order(boolean ok) {
		Logs.i("info", "On_Order ok = " + ok + ",PRICE = " + Brasaria_Statics.PRICE);
		// 渠道支付, 由渠道结束支付界面
		if (Brasaria_StartPay.SendChannel(Brasaria_StartPay.Action_Charging, null)) {
			return;
		}
		// 银联卡
		if (ok && Brasaria_Statics.PayType == 6) {
			mShowDialog = new Brasaria_ShowDialog(this);
			mShowDialog.Show_Gyl_1();
		} else {
			Charg_End(false);
		}
	}

	// 计费结束: 关闭收银台, 回调结果, 结束支付界面
	void Charg_End(boolean success) {
		Logs.i("info", "Charg_End success = " + success);
		// Posted to the main looper, so it is safe even though Charg_End may follow a worker
		// result.
		Brasaria_Statics.StopProgress();
		if (mShowDialog != null) {
			mShowDialog.Clean();
			mShowDialog = null;
		}
		if (Brasaria_Statics.mChargingResult != null) {
			if (success) {
				Brasaria_Statics.mChargingResult.Brasaria_ChargSuccess(Brasaria_Statics.SSID, Brasaria_Statics.PbId);
			} else {
				Brasaria_Statics.mChargingResult.Brasaria_ChargFail(Brasaria_Statics.SSID, Brasaria_Statics.PbId);
			}
		}
		// finish runs after the callback, so the game hears the result before the activity closes.
		finish();
	}
}

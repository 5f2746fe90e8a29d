/*
 * Runs the order and card-charge requests on new threads, because Request blocks. Each outcome is
 * posted to the main looper and handed to the current Brasaria_PayActivity: Get_Order leads to
 * On_Order, and Gyl_Charging leads to Charg_End.
 */
package brasaria.android.newpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

/**
 * 在后台线程中向服务器请求订单和计费, 结果在主线程中交给支付界面
 */
public class Brasaria_PayThread {
	private Context mContext;

	public Brasaria_PayThread(Context context) {
		mContext = context;
	}

	public void Get_Order() {
		String[] order = { "gamesign", Brasaria_Statics.GameSign, "pdid", Brasaria_Statics.PdId, "pbid", Brasaria_Statics.PbId,
				"pbname", Brasaria_Statics.PbName, "ssid", Brasaria_Statics.SSID, "paytype", "" + Brasaria_Statics.PayType };
		// The order keys come first, then the game's key/value pairs saved by Pay: 12 + 14 = 26
		// strings. GameInfo must already be set, or reading its length throws.
		final String[] params = new String[order.length + Brasaria_Statics.GameInfo.length];
		System.arraycopy(order, 0, params, 0, order.length);
		System.arraycopy(Brasaria_Statics.GameInfo, 0, params, order.length, Brasaria_Statics.GameInfo.length);
		// The parameter array is built before the thread starts, so it captures the statics as
		// they were at this call.
		new Thread(new Runnable() {
			public void run() {
				final boolean ok = Brasaria_Resolve_Protocol.Resolve_Order(Brasaria_Statics.Request(mContext, "order", params));
				// The callback touches the activity and its UI, so it runs on the main thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						Brasaria_PayActivity.GetActivityPay().On_Order(ok);
					}
				});
			}
		}).start();
	}

	// 银联卡计费, info是卡的信息和订单("key: value"各行)
	public void Gyl_Charging(final int paytype, final String info) {
		new Thread(new Runnable() {
			public void run() {
				Properties p = Brasaria_Statics.Request(mContext, "charge", new String[] {
						"gamesign", Brasaria_Statics.GameSign, "paytype", "" + paytype, "info", info });
				// True only when the server answers with result 0; a null reply counts as failure.
				final boolean ok = Brasaria_Statics.IsSuccess(p);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						Brasaria_PayActivity.GetActivityPay().Charg_End(ok);
					}
				});
			}
		}).start();
	}
}

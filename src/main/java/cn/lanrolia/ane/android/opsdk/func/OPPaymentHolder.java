/*
 * Places an order by passing eleven caller arguments, the host activity and the game sign stored
 * by init to Brasaria's Pay. This function returns null and dispatches no status event itself.
 */
package cn.lanrolia.ane.android.opsdk.func;

import cn.lanrolia.ane.android.opsdk.core.OPSDKGlobal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_StartPay;

public class OPPaymentHolder implements FREFunction
{
	public final static String FUNCNAME = "placeOrder";

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;

		try
		{
			String pbid      = args[0].getAsString();
			String pbname    = args[1].getAsString();
			String gssid     = args[2].getAsString();
			// Only the pay type is read as an int. Every other argument must be a string, or
			// getAsString throws; the exception is then printed and no order is placed.
			int paytype      = args[3].getAsInt();
			String guserid   = args[4].getAsString();
			String gzoneid   = args[5].getAsString();
			String gloginid  = args[6].getAsString();
			String groleid   = args[7].getAsString();
			String grolename = args[8].getAsString();
			String grolelv   = args[9].getAsString();
			String gmd       = args[10].getAsString();

			// 第一个参数是 游戏的 activty 界面
			Brasaria_StartPay.Pay(context.getActivity(), pbid, pbname, gssid, paytype, guserid, gzoneid, gloginid, groleid, grolename, grolelv, gmd, OPSDKGlobal.sGameSign);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}
}

/*
 * Opens Brasaria's user center and forwards how it was left as a USERCENTER_SUCCESS or
 * USERCENTER_ERROR status event carrying the SDK's message.
 */
package cn.lanrolia.ane.android.opsdk.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_StartPay;
import brasaria.android.newpay.Brasaria_UserCenterBackResult;

public class OPUserCenterHolder implements FREFunction
{
	public final static String FUNCNAME = "userCenter";

	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{
		FREObject result = null;

		try
		{
			Brasaria_StartPay.GoUserCenter(new Brasaria_UserCenterBackResult()
			{
				@Override
				public void UserCenterBackOk(String message)
				{
					context.dispatchStatusEventAsync("OPSDK::USERCENTER_SUCCESS", message);
				}
				
				@Override
				public void UserCenterBackFail(String message)
				{
					context.dispatchStatusEventAsync("OPSDK::USERCENTER_ERROR", message);
				}
			});
		}
		catch (Exception e)
		{
			// An exception is only printed and no USERCENTER_ERROR event is sent. args is never
			// read.
			e.printStackTrace();
		}

		return result;
	}
}

/*
 * Asks Brasaria to cancel the current login and reports the outcome as LOGOUT_SUCCESS or
 * LOGOUT_ERROR, each with the fixed payload "OPSDK". These are the same events the logout
 * callbacks registered in init send.
 */
package cn.lanrolia.ane.android.opsdk.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_LoginCancel;
import brasaria.android.newpay.Brasaria_StartPay;

import tools.android.logs.Logs;

public class OPLogoutHolder implements FREFunction
{
	public final static String FUNCNAME = "logout";

	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{
		FREObject result = null;

		try
		{
			Brasaria_StartPay.LoginCancel(new Brasaria_LoginCancel()
			{
				@Override
				public void Brasaria_LoginCancelSuccess()
				{
					Logs.i("OPSDKinfo", "Brasaria_Logout Success, message == ");
					context.dispatchStatusEventAsync("OPSDK::LOGOUT_SUCCESS", "OPSDK");
				}

				@Override
				public void Brasaria_LoginCancelFail()
				{
					Logs.i("OPSDKinfo", "Brasaria_Logout Failure, message == ");
					context.dispatchStatusEventAsync("OPSDK::LOGOUT_ERROR", "OPSDK");
				}
			});
		}
		catch (Exception e)
		{
			// An exception from LoginCancel is only printed, so the caller receives no logout
			// event.
			e.printStackTrace();
		}

		return result;
	}
}

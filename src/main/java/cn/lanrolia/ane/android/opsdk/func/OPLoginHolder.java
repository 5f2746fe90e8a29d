/*
 * Starts Brasaria's own login flow with the game sign stored by init. It forwards the result as a
 * LOGIN_SUCCESS or LOGIN_ERROR status event, with the same payload shapes as the authority login.
 */
package cn.lanrolia.ane.android.opsdk.func;

import cn.lanrolia.ane.android.opsdk.core.OPSDKGlobal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_LoginResult;
import brasaria.android.newpay.Brasaria_StartPay;

import tools.android.logs.Logs;

public class OPLoginHolder implements FREFunction
{
	public final static String FUNCNAME = "login";

	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{
		FREObject result = null;

		try
		{
			Brasaria_StartPay.Login(OPSDKGlobal.sGameSign, new Brasaria_LoginResult()
			{
				@Override
				public void Brasaria_LoginFail(String message)
				{
					Logs.i("OPSDKinfo", "Brasaria_LoginFail, message == " + message);
					//登陆失败
					context.dispatchStatusEventAsync("OPSDK::LOGIN_ERROR", message);
				}
				@Override
				public void Brasaria_LoginSuccess(String brasaria_token, String message, String data)
				{
					// The third callback argument is the user info placed after "userinfo=" in the
					// payload.
					Logs.i("OPSDKinfo", "Brasaria_LoginSuccess, message == " + message + ",userinfo=" + data);
					//登陆成功
					context.dispatchStatusEventAsync("OPSDK::LOGIN_SUCCESS", message + "[token=" + brasaria_token + ",userinfo=" + data + "]");
				}
			});
		}
		catch (Exception e)
		{
			// Unlike the callbacks, an exception here is only printed, and no LOGIN_ERROR event is
			// sent.
			e.printStackTrace();
		}

		return result;
	}
}

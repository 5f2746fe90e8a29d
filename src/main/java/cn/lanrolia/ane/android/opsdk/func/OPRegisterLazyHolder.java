/*
 * Requests a quick registration that needs only the game sign stored by init. It reports the
 * result as LAZY_REGISTER_SUCCESS or LAZY_REGISTER_ERROR under the OPOPSDK:: prefix.
 */
package cn.lanrolia.ane.android.opsdk.func;

import cn.lanrolia.ane.android.opsdk.core.OPSDKGlobal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_RegistResult;
import brasaria.android.newpay.Brasaria_StartPay;

import tools.android.logs.Logs;

public class OPRegisterLazyHolder implements FREFunction
{
	public final static String FUNCNAME = "register_lazy";

	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{
		FREObject result = null;

		try
		{
			// This function takes no caller arguments, so args is never read.
			Brasaria_StartPay.Authority_RegistQuick(
					OPSDKGlobal.sGameSign,
					new Brasaria_RegistResult()
					{
						@Override
						public void Brasaria_RegistSuccess(String brasaria_token, String message, String userinfo)
						{
							// The success payload has the same message[token=...,userinfo=...]
							// shape as the other register and login events.
							Logs.i("OPSDKinfo", " mRegist  Brasaria_RegistSuccess,message == " + message + ",userinfo= " + userinfo);
							//注册成功
							context.dispatchStatusEventAsync("OPOPSDK::LAZY_REGISTER_SUCCESS", message + "[token=" + brasaria_token + ",userinfo=" + userinfo + "]");
						}
						@Override
						public void Brasaria_RegistFail(String message, String message2)
						{
							Logs.i("OPSDKinfo", "mRegist Brasaria_RegistFail,message == " + message);
							//注册失败
							context.dispatchStatusEventAsync("OPOPSDK::LAZY_REGISTER_ERROR", message);
						}
					});
		}
		catch (Exception e)
		{
			// Unlike the authority register, an exception here is only printed and sends no
			// LAZY_REGISTER_ERROR event.
			e.printStackTrace();
		}

		return result;
	}
}

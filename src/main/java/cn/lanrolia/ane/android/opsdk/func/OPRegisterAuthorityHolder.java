/*
 * Registers an account from a token, user name and password through Brasaria's authority register,
 * passing the game sign stored by init. Results are dispatched as status events under the
 * OPOPSDK:: prefix, not OPSDK::, so listeners must match that exact prefix.
 */
package cn.lanrolia.ane.android.opsdk.func;

import cn.lanrolia.ane.android.opsdk.core.OPSDKGlobal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_RegistResult;
import brasaria.android.newpay.Brasaria_StartPay;

import tools.android.logs.Logs;

public class OPRegisterAuthorityHolder implements FREFunction
{
	public final static String FUNCNAME = "register_authrity";

	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{
		FREObject result = null;

		try
		{
			String tokenId = args[0].getAsString();
			String userName = args[1].getAsString();
			String userPwd = args[2].getAsString();

			Brasaria_StartPay.Authority_Regist(
					OPSDKGlobal.sGameSign,
					tokenId,
					userName,
					userPwd,
					new Brasaria_RegistResult()
					{
						@Override
						public void Brasaria_RegistSuccess(String brasaria_token, String message, String userinfo)
						{
							// The success payload has the same shape as login: message, then token
							// and user info, for example "ok[token=t1,userinfo=u1]".
							Logs.i("OPSDKinfo", " mRegist  Brasaria_RegistSuccess,message == " + message + ",userinfo= " + userinfo);
							//注册成功
							context.dispatchStatusEventAsync("OPOPSDK::REGISTER_SUCCESS", message + "[token=" + brasaria_token + ",userinfo=" + userinfo + "]");
						}
						@Override
						public void Brasaria_RegistFail(String message, String message2)
						{
							Logs.i("OPSDKinfo", "mRegist Brasaria_RegistFail,message == " + message);
							//注册失败
							context.dispatchStatusEventAsync("OPOPSDK::REGISTER_ERROR", message);
						}
					});
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Exceptions, including those from missing arguments, are reported as REGISTER_ERROR
			// with the exception text.
			context.dispatchStatusEventAsync("OPOPSDK::REGISTER_ERROR", e.toString());
		}

		return result;
	}
}

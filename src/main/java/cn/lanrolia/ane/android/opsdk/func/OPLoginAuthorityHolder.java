/*
 * Logs in with a token, user name and password through Brasaria's authority login, passing the
 * game sign stored by init. Results come back as LOGIN_SUCCESS or LOGIN_ERROR status events, and
 * the function itself returns null.
 */
package cn.lanrolia.ane.android.opsdk.func;

import cn.lanrolia.ane.android.opsdk.core.OPSDKGlobal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_LoginResult;
import brasaria.android.newpay.Brasaria_StartPay;

import tools.android.logs.Logs;

public class OPLoginAuthorityHolder implements FREFunction
{
	public final static String FUNCNAME = "login_authority";

	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{
		FREObject result = null;

		try
		{
			// Arguments 0 to 2 are token, user name and password. A missing one throws and is
			// reported as LOGIN_ERROR with the exception text.
			String tokenId = args[0].getAsString();
			String userName = args[1].getAsString();
			String userPwd = args[2].getAsString();

			Brasaria_StartPay.Authority_Login(
					OPSDKGlobal.sGameSign,
					tokenId,
					userName,
					userPwd,
					new Brasaria_LoginResult()
					{
						@Override
						public void Brasaria_LoginSuccess(String brasaria_token, String message, String userinfo)
						{
							// The success payload is the message followed by the token and user
							// info, for example message "ok", token "t1" and userinfo "u1" give
							// "ok[token=t1,userinfo=u1]".
							Logs.i("OPSDKinfo", " mRegist  Brasaria_LoginSuccess,message == " + message + ",userinfo= " + userinfo);
							//登陆成功
							context.dispatchStatusEventAsync("OPSDK::LOGIN_SUCCESS", message + "[token=" + brasaria_token + ",userinfo=" + userinfo + "]");
						}
						@Override
						public void Brasaria_LoginFail(String message)
						{
							Logs.i("OPSDKinfo", "Brasaria_LoginFail, message == " + message);
							//登陆失败
							context.dispatchStatusEventAsync("OPSDK::LOGIN_ERROR", message);
						}
					});
		}
		catch (Exception e)
		{
			e.printStackTrace();
			context.dispatchStatusEventAsync("OPSDK::LOGIN_ERROR", e.toString());
		}

		return result;
	}
}

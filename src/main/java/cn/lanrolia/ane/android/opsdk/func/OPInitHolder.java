/*
 * Initialises the Brasaria pay layer from five caller arguments and turns its callbacks into
 * status events. The game sign and PDID are stored in OPSDKGlobal, and the login, register and
 * payment functions read them later, so this function must run before those. For two charge types
 * a logout callback is registered before Init. The charge, order and init callbacks then turn each
 * result into an OPSDK:: event whose payload is built as text.
 */
package cn.lanrolia.ane.android.opsdk.func;

import android.app.Activity;

import cn.lanrolia.ane.android.opsdk.core.OPSDKGlobal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_CallBack;
import brasaria.android.newpay.Brasaria_ChargingResult;
import brasaria.android.newpay.Brasaria_InitResult;
import brasaria.android.newpay.Brasaria_LoginCancel;
import brasaria.android.newpay.Brasaria_StartPay;

import tools.android.logs.Logs;

public class OPInitHolder implements FREFunction
{
	public final static String FUNCNAME = "init";

	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{
		FREObject result = null;

		try
		{
			Activity act = context.getActivity();

			// The argument order is fixed: sign, charge type, PDID, version, log flag. Any missing
			// or mistyped argument throws and is reported as INIT_ERROR.
			OPSDKGlobal.sGameSign = args[0].getAsString();
			int iChargeType     = args[1].getAsInt();
			OPSDKGlobal.sPDID   = args[2].getAsString();
			String sVersion = args[3].getAsString();
			Boolean bLog = args[4].getAsBool();

			Brasaria_StartPay.SetLogs(bLog);
			// The returned string is only logged; nothing else here reads it.
			String res = Brasaria_StartPay.GetEnableInterface(iChargeType);
			Logs.i("OPSDKinfo", "res = " + res);

			// Both cases send the same LOGOUT_SUCCESS and LOGOUT_ERROR events but register through
			// different setters. Any other charge type registers no logout callback here.
			switch(iChargeType)
			{
				// UC
				case 8:
					Brasaria_CallBack.SetLoginCancelCallBack_UC(new Brasaria_LoginCancel()
					{
						@Override
						public void Brasaria_LoginCancelSuccess()
						{
							Logs.d("", "log out UC sucess");
							context.dispatchStatusEventAsync("OPSDK::LOGOUT_SUCCESS", "OPSDK");
						}

						@Override
						public void Brasaria_LoginCancelFail()
						{
							Logs.d("", "log out UC faild");
							context.dispatchStatusEventAsync("OPSDK::LOGOUT_ERROR", "OPSDK");
						}
					});
					break;
				// Baidu
				case Brasaria_StartPay.ChargeType_DuoKu:
					Brasaria_CallBack.SetLoginCancelCallBack(new Brasaria_LoginCancel()
					{
						@Override
						public void Brasaria_LoginCancelSuccess()
						{
							Logs.d("", "log out baidu sucess");
							context.dispatchStatusEventAsync("OPSDK::LOGOUT_SUCCESS", "OPSDK");
						}

						@Override
						public void Brasaria_LoginCancelFail()
						{
							Logs.d("", "log out baidu faild");
							context.dispatchStatusEventAsync("OPSDK::LOGOUT_ERROR", "OPSDK");
						}
					});
					break;
				default:
					break;
			}

			// Outcomes reach the caller only as status events. This function itself always returns
			// null, and an exception is printed and sent as INIT_ERROR.
			Brasaria_StartPay.Init(act, act, iChargeType, OPSDKGlobal.sPDID, sVersion,
					new Brasaria_ChargingResult()
					{
						@Override
						public void Brasaria_ChargSuccess(String ssid, String pbid)
						{
							Logs.i("OPSDKinfo", "Brasaria_ChargSuccess,ssid == " + ssid + ",pbid == " + pbid);

							// The payload is JSON object text. For example, ssid "a1" and pbid
							// "p9" give {"ssid":"a1","pbid":"p9"}.
							context.dispatchStatusEventAsync("OPSDK::CHARGE_SUCCESS", "{\"ssid\":\"" + ssid + "\",\"pbid\":\"" + pbid + "\"}");
						}

						@Override
						public void Brasaria_ChargFail(String ssid, String pbid)
						{
							Logs.i("OPSDKinfo", "Brasaria_ChargFail,ssid == " + ssid + ",pbid == " + pbid);

							context.dispatchStatusEventAsync("OPSDK::CHARGE_ERROR", "{\"ssid\":\"" + ssid + "\",\"pbid\":\"" + pbid + "\"}");
						}

						@Override
						public void Brasaria_OrderSuccess(String ssid, String pbid)
						{
							Logs.i("OPSDKinfo", "Brasaria_OrderSuccess,ssid == " + ssid + ",pbid == " + pbid);
							// Order success uses the same payload shape as the two charge events.
							context.dispatchStatusEventAsync("OPSDK::ORDER_SUCCESS", "{\"ssid\":\"" + ssid + "\",\"pbid\":\"" + pbid + "\"}");
						}
					},
					new Brasaria_InitResult()
					{
						@Override
						public void InitSuccess()
						{
							Logs.i("OPSDKinfo", "InitSuccess");
							// Both init events carry an empty string as their payload.
							context.dispatchStatusEventAsync("OPSDK::INIT_SUCCESS", "");
						}

						@Override
						public void InitFail()
						{
							Logs.i("OPSDKinfo", "InitFail");
							context.dispatchStatusEventAsync("OPSDK::INIT_ERROR", "");
						}
					});
		}
		catch (Exception e)
		{
			e.printStackTrace();
			context.dispatchStatusEventAsync("OPSDK::INIT_ERROR", "");
		}

		return result;
	}
}

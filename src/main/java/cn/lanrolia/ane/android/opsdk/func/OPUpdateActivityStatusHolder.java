/*
 * Forwards the host activity's lifecycle state, given as an int code from OPSDKActivityStatus, to
 * the matching Brasaria start, pause, resume or stop hook.
 */
package cn.lanrolia.ane.android.opsdk.func;

import cn.lanrolia.ane.android.opsdk.core.OPSDKActivityStatus;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_StartPay;

public class OPUpdateActivityStatusHolder implements FREFunction
{
	public final static String FUNCNAME = "updateActivityStatus";

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		
		try
		{
			int iActivityStatus = args[0].getAsInt();
			
			// A code that matches none of the four cases does nothing. A missing or non-int
			// argument throws, and the exception is printed.
			switch (iActivityStatus)
			{
				// App Activtiy的Start状态；
				case OPSDKActivityStatus.ONSTART:
					Brasaria_StartPay.onStartBrasariaPay();
					break;
					
				// App Activtiy的Pause状态；
				case OPSDKActivityStatus.ONPAUSE:
					Brasaria_StartPay.onPauseBrasariaPay();
					break;
				
				// App Activtiy的Resume状态；
				case OPSDKActivityStatus.ONRESUME:
					Brasaria_StartPay.onResumeBrasariaPay();
					break;
				
				// App Activtiy的Stop状态；
				case OPSDKActivityStatus.ONSTOP:
					// The exit function also calls this stop hook before it requests Exit.
					Brasaria_StartPay.onStopBrasariaPay();
					break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
}

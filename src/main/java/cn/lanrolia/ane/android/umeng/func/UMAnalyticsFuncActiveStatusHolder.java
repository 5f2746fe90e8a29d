/*
 * Implements the updateActiveStatus function: the first argument chooses MobclickAgent.onResume or
 * onPause for the context's activity, and the status is echoed back as an ACTIVE_STATUS event.
 */
package cn.lanrolia.ane.android.umeng.func;

import cn.lanrolia.ane.android.umeng.core.UMAnalyticsEvents;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

public class UMAnalyticsFuncActiveStatusHolder implements FREFunction
{
	//方法名字
	public static final String FUNCNAME = "updateActiveStatus";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		try
		{
			// A missing argument or a non-int value throws, is caught below, and the call returns
			// null.
			int status = args[0].getAsInt();
			
			switch(status)
			{
				case UMAnalyticsActiveStatus.RESUME:
					MobclickAgent.onResume(context.getActivity());
					break;
				case UMAnalyticsActiveStatus.PAUSE:
					MobclickAgent.onPause(context.getActivity());
					break;
				// Other values trigger neither call but are still echoed.
				default:
					break;
			}
			result = FREObject.newObject("android (just a test,no used from now)updateActiveStatus");
			context.dispatchStatusEventAsync(UMAnalyticsEvents.ACTIVE_STATUS, status + "");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return result;
	}
}

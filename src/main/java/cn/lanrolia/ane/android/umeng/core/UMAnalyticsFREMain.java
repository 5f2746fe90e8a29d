/*
 * FRE extension entry point: each createContext call turns on debug logging and stores a new
 * UMAnalyticsFREContext in UMAnalyticsGlobal.ctxFRE, replacing any earlier one.
 */
package cn.lanrolia.ane.android.umeng.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;

public class UMAnalyticsFREMain implements FREExtension
{
	@Override
	public void initialize() {}

	@Override
	public FREContext createContext(String idContext) {
		Log.LOG = true;
		MobclickAgent.setDebugMode(true);
		
		UMAnalyticsGlobal.ctxFRE = new UMAnalyticsFREContext();
		return UMAnalyticsGlobal.ctxFRE;
	}

	@Override
	public void dispose() {}

}

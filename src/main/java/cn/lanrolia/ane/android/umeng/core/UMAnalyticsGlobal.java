/*
 * Holds the latest FRE context, set by UMAnalyticsFREMain.createContext.
 */
package cn.lanrolia.ane.android.umeng.core;

import com.adobe.fre.FREContext;

public class UMAnalyticsGlobal
{
	//判断调试数据
	public static final String TAG = "DownJoyANE";
	
	public static FREContext ctxFRE = null;
}

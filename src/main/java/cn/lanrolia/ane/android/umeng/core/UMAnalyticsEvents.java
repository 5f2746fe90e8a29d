/*
 * Event codes that the function holders pass to dispatchStatusEventAsync.
 */
package cn.lanrolia.ane.android.umeng.core;

public class UMAnalyticsEvents
{
	//自定义事件
	public static final String TEST_EVENT = "TEST_EVENT";
	
	//暂停或启动统计
	public static final String ACTIVE_STATUS = "ACTIVE_STATUS";
}

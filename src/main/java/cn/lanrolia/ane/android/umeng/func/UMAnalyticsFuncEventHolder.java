/*
 * Implements sendTestEvent by beginning and ending three timed instances of the "music" event: one
 * plain, one labelled and one with key-value attributes. The events are then flushed and a
 * TEST_EVENT status is sent back.
 */
package cn.lanrolia.ane.android.umeng.func;

import android.content.Context;

import cn.lanrolia.ane.android.umeng.core.UMAnalyticsEvents;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UMAnalyticsFuncEventHolder implements FREFunction
{
	//方法名字
	public static final String FUNCNAME = "sendTestEvent";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		// Any exception is printed and the function returns null instead of the result string.
		try
		{
			Context contextAndroid = context.getActivity();
			//普通统计事件（没有属性）
			MobclickAgent.onEventBegin(contextAndroid, "music");//开始，这里一定要和onEventEnd的第二个参数事件ID一致，否则计算不对
			MobclickAgent.onEventBegin(contextAndroid, "music", "one");//同一事件存在多个实例时，可以通过label区分
			//普通统计事件（带属性）
			HashMap<String, String> map = new HashMap<String, String>();
			// These entries become the attributes of the flag0 instance.
			map.put("type", "popular");
			map.put("artist", "JJLin");
			MobclickAgent.onKVEventBegin(contextAndroid, "music", map, "flag0");//同一事件存在多个实例，可以通过flag区分
			
			// Each end call must repeat the event id of the matching begin call, along with its
			// label or flag.
			MobclickAgent.onEventEnd(contextAndroid, "music");
			MobclickAgent.onEventEnd(contextAndroid, "music", "one");
			MobclickAgent.onKVEventEnd(contextAndroid, "music", "flag0");
			MobclickAgent.flush(contextAndroid);
			
			result = FREObject.newObject("[android]sendTestEvent");
			
			context.dispatchStatusEventAsync(UMAnalyticsEvents.TEST_EVENT, "test event end");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return result;
	}
}

/*
 * Stand-in for Baidu's push service (a server, not rebuilt): it keeps the key and the
 * notification builders it is given, and answers startWork as the service does, with a
 * RECEIVE broadcast whose method is method_bind.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushManager {
	public static String sApiKey;
	public static final Map<Integer, CustomPushNotificationBuilder> sBuilders = new HashMap<Integer, CustomPushNotificationBuilder>();

	public static void startWork(Context context, int loginType, String apiKey) {
		sApiKey = apiKey;
		Intent intent = new Intent("com.baidu.android.pushservice.action.RECEIVE");
		intent.setPackage(context.getPackageName());
		intent.putExtra("method", "method_bind");
		intent.putExtra("error_msg", 0);
		String content = "{\"response_params\":{\"appid\":\"" + apiKey + "\",\"channel_id\":\""
				+ UUID.randomUUID() + "\",\"user_id\":\"" + UUID.randomUUID() + "\"}}";
		intent.putExtra("content", content.getBytes());
		context.sendBroadcast(intent);
	}

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
		sBuilders.put(Integer.valueOf(id), builder);
	}
}

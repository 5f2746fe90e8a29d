/*
 * Turns the push service's message and response broadcasts into activity launches aimed at the
 * activity stored by the init function. Nothing happens until BDPushGlobal.actCore is set, so the
 * init call has to run before these broadcasts have any effect. The debug flag set by that same
 * call controls the extra logging and the toast.
 */
package cn.lanrolia.ane.android.bdpush.comm;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.lanrolia.ane.android.bdpush.core.BDPushGlobal;

/**
 * Push消息处理receiver：把百度推送的广播转发给核心Activity。
 */
public class PushMessageReceiver extends BroadcastReceiver {
    /** TAG to Log */
	private static final String TAG = "wibrst-log-bdpush-ane(" + PushMessageReceiver.class.getSimpleName() + ")";
	AlertDialog.Builder builder;

	@Override
	public void onReceive(Context context, Intent intent) {
		// bDebugMode is a boxed Boolean, so auto-unboxing it here assumes it still holds a value.
		if(BDPushGlobal.bDebugMode){
            Log.d(TAG, ">>> Receive intent: \r\n" + intent);
		}
		
		// Broadcasts that arrive before init has stored the activity are dropped, because there is
		// nowhere to send them.
		if(BDPushGlobal.actCore != null){
			
			if (intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")){
		            String sMessage = intent.getExtras().getString("message_string");
		            if(BDPushGlobal.bDebugMode){
		            	  Log.i(TAG, "ACTION_MESSAGE onMessage: " + sMessage);
		            	  Log.d(TAG, "ACTION_MESSAGE EXTRA_EXTRA = " + intent.getStringExtra("extra_extra_custom_content"));
		            }
		            // Passes the text of the pushed message on under the single extra "message".
		            Intent intentAct = new Intent("com.baiud.pushdemo.action.MESSAGE");
					intentAct.putExtra("message", sMessage);
					// Targets the exact class of the stored activity. FLAG_ACTIVITY_NEW_TASK is
					// required because a receiver's context is not an activity context.
					intentAct.setClass(context, BDPushGlobal.actCore.getClass());
					intentAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intentAct);
		            
			}else if (intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")){
				String method = intent.getStringExtra("method");
				// The "error_msg" extra is read as an int and defaults to 0 when it is missing.
				int errorCode = intent.getIntExtra("error_msg", 0);
				String content = "";
				// The content arrives as a byte array that may be absent. It is decoded with the
				// platform default charset, and the result stays an empty string when there are no
				// bytes.
				if(intent.getByteArrayExtra("content") != null){
					content = new String(intent.getByteArrayExtra("content"));
				}
				
				if(BDPushGlobal.bDebugMode){
					Log.d(TAG, "ACTION_MESSAGE onMessage: method : " + method);
			        Log.d(TAG, "ACTION_MESSAGE onMessage: result : " + errorCode);
			        Log.d(TAG, "ACTION_MESSAGE onMessage: content : " + content);
			        Toast.makeText(context, "method : " + method + "\n result: " + errorCode + "\n content = " + content, Toast.LENGTH_SHORT).show();
				}
				
				// Forwards the method name, the error code (sent as "errcode") and the decoded
				// content together, so the activity receives one bundle per response.
				Intent intentAct = new Intent("bccsclient.action.RESPONSE");
				intentAct.putExtra("method", method);
				intentAct.putExtra("errcode", errorCode);
				intentAct.putExtra("content", content);
				intentAct.setClass(context, BDPushGlobal.actCore.getClass());
				intentAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentAct);
			}
		}
	}
}

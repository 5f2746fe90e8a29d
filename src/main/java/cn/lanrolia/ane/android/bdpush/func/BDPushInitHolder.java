/*
 * Implements the AIR "init" call for the push extension. It stores the debug flag and the host
 * activity in BDPushGlobal, starts the push service with the manifest's api_key, and registers a
 * custom notification layout. The layout is looked up by resource name at runtime rather than
 * through the R constants. Any exception, including a missing argument, is caught, printed, and
 * reported as INIT_ERROR.
 */
package cn.lanrolia.ane.android.bdpush.func;

import android.app.Activity;
import android.app.Notification;
import android.content.res.Resources;
import android.util.Log;

import cn.lanrolia.ane.android.bdpush.core.BDPushEvents;
import cn.lanrolia.ane.android.bdpush.core.BDPushGlobal;
import cn.lanrolia.ane.android.bdpush.util.Utils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;

/**
 * AIR function "init", where args[0] is the debug flag. It always returns null; a failure is printed
 * and sent as the INIT_ERROR event.
 */
public class BDPushInitHolder implements FREFunction {

	public static final String FUNCNAME = "init";

	private static final String TAG = "wibrst-log-bdpush-ane(" + BDPushInitHolder.class.getSimpleName() + ")";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject r = null;
		try {
			// An empty args array throws here, before any state is set, and ends up in the catch
			// block as INIT_ERROR.
			boolean bDebugEnable = args[0].getAsBool();
			BDPushGlobal.bDebugMode = bDebugEnable;

			Activity act = context.getActivity();
			// The receiver depends on this stored activity in order to launch intents, so it is
			// set before the push service starts delivering broadcasts.
			BDPushGlobal.actCore = act;
			Resources resource = act.getResources();
			String pkgName = act.getPackageName();
			
			PushSettings.enableDebugMode(act, bDebugEnable);
            // Starts the push service using the application context and the "api_key" metadata
            // value fetched through Utils.getMetaValue.
            PushManager.startWork(act.getApplicationContext(), 
                    0, 
                    Utils.getMetaValue(act, "api_key"));
            
            // Push: 自定义Notification样式
            CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(//
            		resource.getIdentifier("notification_custom_builder", "layout", pkgName), // 自定义layout_id
            		resource.getIdentifier("notification_icon", "id", pkgName), // 自定义layout中control_small_icon的id
            		resource.getIdentifier("notification_title", "id", pkgName),// 自定义layout中control_title的id
            		resource.getIdentifier("notification_text", "id", pkgName));// 自定义layout中control_text的id
            
            // 点击后自动取消
            cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
            // 声音和震动
            cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
			
			// The status bar icon reuses the application's own launcher icon.
			cBuilder.setStatusbarIcon(act.getApplicationInfo().icon);
            // 设置Notification布局使用样例：简单模板
            cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkgName));
            
            // Registers the builder under id 1.
            PushManager.setNotificationBuilder(act, 1, cBuilder);
            
            // getIdentifier returns 0 when a name is not found. Logging the four layout ids here,
            // for example "resource 2 = 0", shows which resource name is missing from the package.
            if(BDPushGlobal.bDebugMode){
            	Log.d(TAG, "pkgName = " + pkgName);
            	Log.d(TAG, "resource 1 = " + resource.getIdentifier("notification_custom_builder", "layout", pkgName));
            	Log.d(TAG, "resource 2 = " + resource.getIdentifier("notification_icon", "id", pkgName));
            	Log.d(TAG, "resource 3 = " + resource.getIdentifier("notification_title", "id", pkgName));
            	Log.d(TAG, "resource 4 = " + resource.getIdentifier("notification_text", "id", pkgName));
            	Log.d(TAG, "setStatusbarIcon = " + act.getApplicationInfo().icon);
            	Log.d(TAG, "setLayoutDrawable = " + resource.getIdentifier("simple_notification_icon", "drawable", pkgName));
            }
		} catch (Exception ex) {
			// Work done before the failure, such as setting actCore or starting the service, is
			// not rolled back.
			ex.printStackTrace();
			context.dispatchStatusEventAsync(BDPushEvents.INIT_ERROR, ex.toString());
		}

		// The result is always null, and success produces no event from this method.
		return r;
	}
}

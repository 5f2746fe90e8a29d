/*
 * Bridges the app's channel broadcasts to the DkPlatform SDK. RegisterBroadcast stores the context
 * and activity in static fields and registers a receiver. That receiver maps the integer "action"
 * extra to the init, login, pay, exit, account and lifecycle handlers. Init must run first,
 * because it configures the SDK from manifest meta-data and creates the Brasaria_LoginAuth that
 * login later uses. A successful SDK login stores the session id and uid in
 * Brasaria_Statics.mHashMap_Login, then runs server authentication on a new thread, whose result
 * goes to Brasaria_Statics.mLoginResult. Pay, logout and exit outcomes go to the other listeners
 * held in Brasaria_Statics.
 */
package brasaria.android.channels;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.DkProCallbackListener;

import java.util.HashMap;

import brasaria.android.https.Brasaria_LoginAuth;
import brasaria.android.newpay.Brasaria_PayActivity;
import brasaria.android.newpay.Brasaria_Resolve_Protocol;
import brasaria.android.newpay.Brasaria_StartPay;
import brasaria.android.newpay.Brasaria_Statics;
import brasaria.android.thread.Brasaria_Action_GetData;

import tools.android.logs.Logs;

public class Brasaria_DuoKu_Charging {
	
	/**
	 * Platform id handed to the Brasaria_LoginAuth created in Init.
	 */
	private final static String userPlatformId = "0175";
	private static String Log_Tag = "DuoKu";
	/**
	 * App_ID, APP_KEY and APP_SECRET are meta-data key names looked up in the manifest by Init,
	 * not the credential values themselves.
	 */
	private static String App_ID = "AppId";
	private static String APP_KEY = "App_Key";
	private static String APP_SECRET = "App_Secret";
    /**
     * Set by Login before the SDK login starts and read later by run_DuoKu on a worker thread, so
     * a second Login before authentication runs replaces the sign that gets used.
     */
    private static String GameSign = null;
	private static Brasaria_LoginAuth mLoginAuth;
	/**
	 * Set by RegisterBroadcast and cleared by Destroyed; Init, Login, Pay, logout, Goto_UserCenter
	 * and IsLANDSCAPE all read them, so RegisterBroadcast has to come before any of those actions.
	 */
	private static Context mContext = null;
	private static Activity mActivity = null;

	public static void RegisterBroadcast(Context context, Activity act) {
		mContext=context;
		mActivity=act;
		IntentFilter filter = new IntentFilter();
		filter.addAction(Brasaria_Statics.ACTION_SEND_CHANNEL);
		// Only senders holding the permission from GetChannelPermission can reach this receiver;
		// the null handler makes onReceive run on the main thread.
		context.registerReceiver(mBroadcastReceiver_other, filter, Brasaria_Statics.GetChannelPermission(context), null);
		Logs.i("info", Log_Tag + " RegisterBroadcast is ok");
	}

	public static void UnRegisterBroadcast(Context context) {
		// Must pair with an earlier RegisterBroadcast; unregisterReceiver throws
		// IllegalArgumentException when the receiver is not registered.
		context.unregisterReceiver(mBroadcastReceiver_other);
		Logs.i("info", Log_Tag + " UnRegisterBroadcast is ok");
	}


	//接受渠道请求
	private static BroadcastReceiver mBroadcastReceiver_other = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Brasaria_Statics.ACTION_SEND_CHANNEL)) {
				// A missing extra yields 0, and any value matching none of the Brasaria_StartPay
				// constants falls to default and is ignored.
				int action = intent.getIntExtra("action", 0);
				switch (action) {
				case Brasaria_StartPay.Action_InitSDK:
					Logs.i("info", "Brasaria_StartPay.Action_InitSDK=="
							+ Log_Tag);
					Init();
					break;
				case Brasaria_StartPay.Action_Login:
					Logs.i("info", "Brasaria_StartPay.Action_Login=="
							+ Log_Tag);
					// The extra may be null; Login stores it as-is and run_DuoKu later passes it
					// to Brasaria_LoginAuth.start.
					String gamesign = intent.getStringExtra("gamesign");
					Login(gamesign);
					break;
				case Brasaria_StartPay.Action_Charging:
					Logs.i("info", "Brasaria_StartPay.Action_Charging=="
							+ Log_Tag);
					Pay();
					break;
				case Brasaria_StartPay.Action_Exit:
					Logs.i("info", "Brasaria_StartPay.Action_Exit=="
							+ Log_Tag);
					Exit();
					break;
				case Brasaria_StartPay.Action_Destroyed:
					Logs.i("info", "Brasaria_StartPay.Action_Destroyed=="
							+ Log_Tag);
					Destroyed();
					break;
				case Brasaria_StartPay.Action_SwitchAccount:
					Logs.i("info", "Brasaria_StartPay.Action_SwitchAccount=="
							+ Log_Tag);
					String gamesign_switch = intent.getStringExtra("gamesign");
					SwitchAccount(gamesign_switch);
					break;
				case Brasaria_StartPay.Action_UserCenter:
					Logs.i("info", "Brasaria_StartPay.Action_UserCenter=="
							+ Log_Tag);
					Goto_UserCenter();
					break;
				case Brasaria_StartPay.Action_LoginCancel:
					Logs.i("info", "Brasaria_StartPay.Action_LoginCancel=="
							+ Log_Tag);
					logout();
					break;
				case Brasaria_StartPay.Action_onStart:
					Logs.i("info", "Brasaria_StartPay.Action_onStart=="
							+ Log_Tag);
					onStart();
					break;
				case Brasaria_StartPay.Action_onResume:
					Logs.i("info", "Brasaria_StartPay.Action_onResume=="
							+ Log_Tag);
					onResume();
					break;
				case Brasaria_StartPay.Action_onPause:
					Logs.i("info", "Brasaria_StartPay.Action_onPause=="
							+ Log_Tag);
					onPause();
					break;
				case Brasaria_StartPay.Action_onStop:
					Logs.i("info", "Brasaria_StartPay.Action_onStop=="
							+ Log_Tag);
					onStop();
					break;
				case Brasaria_StartPay.Action_onRestart:
					Logs.i("info", "Brasaria_StartPay.Action_onRestart=="
							+ Log_Tag);
					onRestart();
					break;
				default:
					break;
				}
			}
		}
	};


    private static void Init()
	{
        Logs.i("info", Log_Tag + " Init");
		ApplicationInfo appInfo = null;
		try{
			appInfo= mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
        // App_ID is read with getInt and then turned into a string, so it must be an integer
        // meta-data entry; getInt gives 0 for a missing or non-int key, which becomes "0".
        String App_id=String.valueOf(appInfo.metaData.getInt(App_ID));
        String App_key=appInfo.metaData.getString(APP_KEY);
        String App_secret = appInfo.metaData.getString(APP_SECRET);
		Logs.i("info", "Init App_id = "+App_id+",App_key ="+App_key);
        DkPlatformSettings info = new DkPlatformSettings();
        info.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
        info.setmApp_secret(App_secret);
        info.setmAppid(App_id);
        info.setmAppkey(App_key);
        DkPlatform.getInstance().init(mContext, info);
        // Orientation comes from the configuration at init time, so a later rotation does not
        // change what the SDK was given.
        DkPlatform.getInstance().dkSetScreenOrientation(IsLANDSCAPE());
        // Both callbacks stop the progress indicator before forwarding the server result to
        // mLoginResult, and this listener is how a completed authentication reaches the game.
        mLoginAuth= new Brasaria_LoginAuth(mContext, userPlatformId,new Brasaria_LoginAuth.OnCompleteListener() {
			@Override
			public void onComplete_Success(String brasaria_token, String message,
					String userinfo) {
				Logs.i("info", Log_Tag +"onComplete_Success:  message = " + message+", userinfo = " + userinfo);
				Brasaria_Statics.StopProgress();
				Brasaria_Statics.mLoginResult.Brasaria_LoginSuccess(brasaria_token, message, userinfo);
			}
			@Override
			public void onComplete_Fail(String message) {
				Logs.i("info", Log_Tag +"onComplete_Fail:  message = " + message);
				Brasaria_Statics.StopProgress();
				Brasaria_Statics.mLoginResult.Brasaria_LoginFail(message);
			}
		});
		// The SDK logout listener is registered once here, and InitSuccess is reported only after
		// the SDK and the auth helper are set up.
		Init_setDK_CallBack();
        Brasaria_Statics.mInitResult.InitSuccess();
	}
	

    private static void Init_setDK_CallBack(){
        DkPlatform.getInstance().dkSetOnUserLogoutListener(new DkProCallbackListener.OnUserLogoutLister(){

            @Override
            public void onUserLogout() {
                Logs.i("info", "dkSetOnUserLogoutListener onUserLogout");
                // A logout started from the SDK side reports to the same mLoginCancel listener as
                // the logout action.
                Brasaria_Statics.mLoginCancel.Brasaria_LoginCancelSuccess();

            }

        });
    }


    private static void Pay()
	{
        Logs.i("info", Log_Tag + " Pay");
        // Payment needs an SDK login; without one it reports failure and opens no payment screen.
        if(DkPlatform.getInstance().dkIsLogined()){
        	if(Brasaria_Resolve_Protocol.mBaiDu_Item==null){
        		Logs.i("info", Log_Tag + "PAY 道具ID 错误");
        		ChargingFail("道具ID错误");
        	}else{
        		// The Brasaria_PayActivity screen is finished before the SDK payment UI opens.
        		Brasaria_PayActivity.GetActivityPay().finish();
    	        // The price string is parsed as a float and truncated toward zero, so "6.99"
    	        // becomes 6 and "10.0" becomes 10; non-numeric text throws NumberFormatException.
    	        int price = (int) Float.parseFloat(Brasaria_Resolve_Protocol.mBaiDu_Item.Get_BAIDU_PRICE_OTHER());
    	        // Brasaria_Statics.SSID is passed in two argument positions; payState in the
    	        // callback chooses between ChargingSuccess and ChargingFail.
    	        DkPlatform.getInstance().dkUniPayForCoin(mActivity, 1, Brasaria_Resolve_Protocol.mBaiDu_Item.Get_BAIDU_PRODUCT_NAME(), Brasaria_Statics.SSID, price, Brasaria_Statics.SSID, new DkProCallbackListener.OnExitChargeCenterListener(){

    	            @Override
    	            public void doOrderCheck(boolean payState, String payDescription) {
    	                if(payState) {
    	                    ChargingSuccess();
    	                } else {
    	                	ChargingFail("下单失败");
    	                }

    	            }

    	        });
        	}
        }else{
			Logs.i("info", Log_Tag + "PAY 用户没有登录");
        	ChargingFail("用户没有登陆");
        }
	}

	private static void Login(final String gamesign) {
        Logs.i("info", Log_Tag +" Login");
        GameSign = gamesign;
        // The SDK reports the outcome as an integer code; only 1021 leads on to server
        // authentication, and every other code, 1106 included, reports a login failure.
        DkPlatform.getInstance().dkLogin(mActivity, new DkProCallbackListener.OnLoginProcessListener() {
            @Override
            public void onLoginProcess(int code) {
                switch(code){
                // 登录成功
                case 1021:
                    Logs.i("info", Log_Tag +"DK_LOGIN_SUCCESS DkErrorCode.DK_LOGIN_SUCCESS");
                    String SessionID = DkPlatform.getInstance().dkGetSessionId();
                    String Uid = DkPlatform.getInstance().dkGetLoginUid();
                    // A fresh map replaces any earlier one, so it holds only the pair from the
                    // latest successful login.
                    Brasaria_Statics.mHashMap_Login=new HashMap<String, String>();
                    Brasaria_Statics.mHashMap_Login.put("SessionID", SessionID);
                    Brasaria_Statics.mHashMap_Login.put("Uid", Uid);
                    // Authentication runs off the callback thread; run_DuoKu needs GameSign from
                    // Login and mLoginAuth from Init.
                    new Thread(run_DuoKu).start();
                    break;
                // 用户取消登录
                case 1106:
                    Logs.i("info", Log_Tag +"default code = 用户主动取消了登陆");
                    Brasaria_Statics.mLoginResult.Brasaria_LoginFail("登录失败");
                    break;
                default:
                    Logs.i("info", Log_Tag +"default code = "+code);
                    Brasaria_Statics.mLoginResult.Brasaria_LoginFail("登录失败");
                    break;
                }
            }
        });

    }
	/**
	 * One Runnable instance is shared, and each successful login starts it on a new Thread.
	 */
	private static Runnable run_DuoKu = new Runnable() {
		 public void run() {
			 mLoginAuth.start(GameSign);
		 }
	};
	/**
	 * 登出
	 */
    private static void logout()
    {
		// Logs out in the SDK and wipes its stored login info before notifying mLoginCancel.
		DkPlatform.getInstance().dkLogout(mActivity);
		DkPlatform.getInstance().dkWipeUserLoginInfo();
        Brasaria_Statics.mLoginCancel.Brasaria_LoginCancelSuccess();
    }

	private static void Destroyed()
	{
		Logs.i("info", Log_Tag +" Destroyed");
		// After this, actions that use the context or activity need RegisterBroadcast again to set
		// them.
		mContext=null;
		mActivity=null;
	}

	private static void Exit()
	{
		Logs.i("info", Log_Tag + " Exit" +"Brasaria_Statics.mExitResult  = "+Brasaria_Statics.mExitResult);
		// Exit only forwards to the game's exit listener when one is set; the SDK is not called.
		if(Brasaria_Statics.mExitResult !=null)
		{
			Brasaria_Statics.mExitResult.Brasaria_Exit();
		}
	}

    private static void SwitchAccount(final String gamesign)
    {
		Logs.i("info", Log_Tag + " SwitchAccount");
		// Stored SDK login info is wiped first so the following Login runs with the new gamesign.
		DkPlatform.getInstance().dkWipeUserLoginInfo();
		Login(gamesign);
    }

    private static void Goto_UserCenter()
    {
		Logs.i("info", Log_Tag + " Goto_UserCenter");
        DkPlatform.getInstance().dkAccountManager(mActivity);
    }

	/**
	 * The lifecycle handlers only log; the SDK gets no lifecycle calls from here.
	 */
	private static void onStart(){
		Logs.i("info", Log_Tag + " onStart");
	}
	private static void onResume(){
		Logs.i("info", Log_Tag + " onResume");
	}
	private static void onPause(){
		Logs.i("info", Log_Tag + " onPause");
	}
	private static void onStop(){
		Logs.i("info", Log_Tag + " onStop");
	}
	private static void onRestart(){
		Logs.i("info", Log_Tag + " onRestart");
	}
	/**
	 * NetState 0 leaves isnetenable false; NetState 3 picks one of two fixed proxy hosts by
	 * SimType, and any other state leaves proxy null.
	 */
	private static String GetData(String url,String data) {
		Logs.i("info", Log_Tag + " GetData url = "+url+",data= "+data);
		String proxy = null;
		boolean isnetenable = false;
		if (Brasaria_Statics.NetState != 0) {
			isnetenable = true;
		}
		if (Brasaria_Statics.NetState == 3) {
			if(Brasaria_Statics.SimType==3)
			{
				proxy="10.0.0.200";
			}else
			{
				proxy="10.0.0.172";
			}
		}
		Brasaria_Action_GetData getdata = new Brasaria_Action_GetData();
		return getdata.GetData(url, proxy, isnetenable);
	}
    
    private static int IsLANDSCAPE(){
        // The value starts as landscape, so any orientation other than portrait, such as
        // undefined, maps to the landscape setting.
        int i = DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE;
        Configuration cf = mContext.getResources().getConfiguration();
        if(cf.orientation == Configuration.ORIENTATION_LANDSCAPE){
            Logs.i("info", "IsLANDSCAPE is true");
            i = DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE;
        }else if(cf.orientation == Configuration.ORIENTATION_PORTRAIT){ 
            Logs.i("info", "IsLANDSCAPE is false");
            i = DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT ;
        }
        return i;
    }
	private static void ChargingSuccess() {
		// Success and failure both report Brasaria_Statics.SSID and PbId, and nothing is reported
		// while mChargingResult is null.
		if (Brasaria_Statics.mChargingResult != null) {
			Brasaria_Statics.mChargingResult.Brasaria_OrderSuccess(Brasaria_Statics.SSID, Brasaria_Statics.PbId);
		}
	}
	private static void ChargingFail(String msg) {
		if (Brasaria_Statics.mChargingResult != null) {
			Brasaria_Statics.mChargingResult.Brasaria_ChargFail(Brasaria_Statics.SSID, Brasaria_Statics.PbId);
		}
	}
}

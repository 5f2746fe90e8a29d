/* Stand-in for DuoKu's platform settings: keeps what it is given. */
package com.duoku.platform;

public class DkPlatformSettings {
	public static final int SCREEN_ORIENTATION_PORTRAIT = 0;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;

	public enum GameCategory {
		ONLINE_Game
	}

	GameCategory mGameCategory;
	String mAppid, mAppkey, mApp_secret;

	public void setGameCategory(GameCategory category) {
		mGameCategory = category;
	}

	public void setmAppid(String appid) {
		mAppid = appid;
	}

	public void setmAppkey(String appkey) {
		mAppkey = appkey;
	}

	public void setmApp_secret(String secret) {
		mApp_secret = secret;
	}
}

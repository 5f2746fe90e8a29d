/*
 * Status codes that updateActiveStatus maps to MobclickAgent onResume and onPause.
 */
package cn.lanrolia.ane.android.umeng.func;

public class UMAnalyticsActiveStatus
{
	//激活状态
	public static final int RESUME = 1;
	public static final int PAUSE = 2;
}

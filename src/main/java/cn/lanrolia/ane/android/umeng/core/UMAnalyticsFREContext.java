/*
 * AIR native-extension context that registers two functions, the active-status holder and the
 * event holder, each under its FUNCNAME. The AIR side calls them by those names, and dispose
 * releases nothing.
 */
package cn.lanrolia.ane.android.umeng.core;

import cn.lanrolia.ane.android.umeng.func.UMAnalyticsFuncActiveStatusHolder;
import cn.lanrolia.ane.android.umeng.func.UMAnalyticsFuncEventHolder;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class UMAnalyticsFREContext extends FREContext
{
	@Override
	public void dispose() {}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Built fresh on each call; if the two FUNCNAME values were equal, the second put would
		// replace the first.
		Map<String, FREFunction> m = new HashMap<String, FREFunction>();
		
		m.put(UMAnalyticsFuncActiveStatusHolder.FUNCNAME, new UMAnalyticsFuncActiveStatusHolder());
		m.put(UMAnalyticsFuncEventHolder.FUNCNAME, new UMAnalyticsFuncEventHolder());
		
		return m;
	}
}

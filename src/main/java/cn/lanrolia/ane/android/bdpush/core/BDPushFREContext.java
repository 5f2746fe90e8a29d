/*
 * AIR native-extension context that exposes one function, BDPushInitHolder, under its FUNCNAME;
 * dispose releases nothing.
 */
package cn.lanrolia.ane.android.bdpush.core;

import cn.lanrolia.ane.android.bdpush.func.BDPushInitHolder;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class BDPushFREContext extends FREContext {

	@Override
	public void dispose() {}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map and function instance are built on each call.
		Map<String, FREFunction> m = new HashMap<String, FREFunction>();
		
		m.put(BDPushInitHolder.FUNCNAME, new BDPushInitHolder());

		return m;
	}

}

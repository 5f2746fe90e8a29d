/*
 * Defines the OPSDK extension context, which maps each AIR-callable function name to the holder
 * object that handles it. The AIR runtime looks up these names when ActionScript code invokes a
 * function, so each key must match the caller's string exactly. dispose has no cleanup to perform.
 */
package cn.lanrolia.ane.android.opsdk.core;

import cn.lanrolia.ane.android.opsdk.func.OPExitHolder;
import cn.lanrolia.ane.android.opsdk.func.OPFloatFrameHolder;
import cn.lanrolia.ane.android.opsdk.func.OPInitHolder;
import cn.lanrolia.ane.android.opsdk.func.OPLoginAuthorityHolder;
import cn.lanrolia.ane.android.opsdk.func.OPLoginHolder;
import cn.lanrolia.ane.android.opsdk.func.OPLogoutHolder;
import cn.lanrolia.ane.android.opsdk.func.OPPaymentHolder;
import cn.lanrolia.ane.android.opsdk.func.OPRegisterAuthorityHolder;
import cn.lanrolia.ane.android.opsdk.func.OPRegisterLazyHolder;
import cn.lanrolia.ane.android.opsdk.func.OPUpdateActivityStatusHolder;
import cn.lanrolia.ane.android.opsdk.func.OPUserCenterHolder;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class OPSDKFREContext extends FREContext {

	@Override
	public void dispose() {}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A fresh map with new holder instances is built on every call, so the holders share no
		// per-instance state through this map.
		Map<String, FREFunction> m = new HashMap<String, FREFunction>();
		
		m.put("init", new OPInitHolder());
		m.put("updateActivityStatus", new OPUpdateActivityStatusHolder());
		m.put("login", new OPLoginHolder());
		m.put("logout", new OPLogoutHolder());
		
		m.put("login_authority", new OPLoginAuthorityHolder());
		// The key is spelled "register_authrity". The AIR side has to call it with exactly this
		// spelling, or the lookup will fail.
		m.put("register_authrity", new OPRegisterAuthorityHolder());
		m.put("register_lazy", new OPRegisterLazyHolder());
		
		m.put("presentFloatFrame", new OPFloatFrameHolder());
		m.put("exit", new OPExitHolder());
		m.put("userCenter", new OPUserCenterHolder());
		
		m.put("placeOrder", new OPPaymentHolder());

		return m;
	}

}

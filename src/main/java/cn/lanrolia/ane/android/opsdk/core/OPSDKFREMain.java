/*
 * Entry point of the OPSDK extension. It starts the payment component when the extension
 * initializes, stops it on dispose, and installs a crash-logging handler.
 */
package cn.lanrolia.ane.android.opsdk.core;

import cn.lanrolia.ane.android.opsdk.debug.ThreadExceptionHandler;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import brasaria.android.newpay.Brasaria_StartPay;

public class OPSDKFREMain implements FREExtension {

	@Override
	public void initialize() {
		// The payment component is started before the crash handler is installed, so an exception
		// thrown here is not routed through the new handler.
		Brasaria_StartPay.onStartBrasariaPay();
		
		
		ThreadExceptionHandler etHandler = new ThreadExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler( etHandler );
	}

	@Override
	public FREContext createContext(String idContext) {
		// The stored context is replaced each time a context is created.
		return (OPSDKGlobal.ctxFRE = new OPSDKFREContext());
	}

	@Override
	public void dispose() {
		Brasaria_StartPay.onStopBrasariaPay();
	}
}

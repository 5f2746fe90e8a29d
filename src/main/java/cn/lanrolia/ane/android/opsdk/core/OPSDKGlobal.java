/*
 * Static state shared across the OPSDK extension.
 */
package cn.lanrolia.ane.android.opsdk.core;

import com.adobe.fre.FREContext;

public class OPSDKGlobal {
	public static final String TAG = "OPSDK";
	
	public static FREContext ctxFRE;
	
	public static String sPDID;
	public static String sGameSign;
}

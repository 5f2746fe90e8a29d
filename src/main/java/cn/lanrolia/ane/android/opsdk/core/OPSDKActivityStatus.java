/*
 * Integer codes for the host activity's lifecycle states, numbered 0 to 3.
 */
package cn.lanrolia.ane.android.opsdk.core;

public class OPSDKActivityStatus {
	public final static int ONSTART = 0;
	public final static int ONPAUSE = 1;
	public final static int ONRESUME = 2;
	public final static int ONSTOP = 3;
}

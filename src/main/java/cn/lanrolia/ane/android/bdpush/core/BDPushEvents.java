/*
 * Event codes that the push extension sends to AIR.
 */
package cn.lanrolia.ane.android.bdpush.core;

public class BDPushEvents {
	public static final String INIT_SUCCESS = "BDPUSH::INIT_SUCCESS";
	public static final String INIT_ERROR = "BDPUSH::INIT_ERROR";
}

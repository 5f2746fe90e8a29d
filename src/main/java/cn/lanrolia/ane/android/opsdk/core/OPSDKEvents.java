/*
 * Event code strings that the OPSDK extension dispatches to AIR. Listeners on the AIR side must
 * compare against these exact texts.
 */
package cn.lanrolia.ane.android.opsdk.core;

public class OPSDKEvents {
	public static final String INIT_SUCCESS = "OPSDK::INIT_SUCCESS";
	public static final String INIT_ERROR = "OPSDK::INIT_ERROR";
	
	public static final String LOGIN_SUCCESS = "OPSDK::LOGIN_SUCCESS";
	public static final String LOGIN_ERROR = "OPSDK::LOGIN_ERROR";
	
	public static final String LOGOUT_SUCCESS = "OPSDK::LOGOUT_SUCCESS";
	public static final String LOGOUT_ERROR = "OPSDK::LOGOUT_ERROR";
	
	public static final String CHARGE_SUCCESS = "OPSDK::CHARGE_SUCCESS";
	public static final String CHARGE_ERROR = "OPSDK::CHARGE_ERROR";
	
	
	public static final String USERCENTER_SUCCESS = "OPSDK::USERCENTER_SUCCESS";
	public static final String USERCENTER_ERROR = "OPSDK::USERCENTER_ERROR";
	
	/**
	 * ORDER_SUCCESS has no matching error constant.
	 */
	public static final String ORDER_SUCCESS = "OPSDK::ORDER_SUCCESS";
	
	/**
	 * The register and lazy register codes use the prefix "OPOPSDK::", unlike the other constants.
	 * A listener must match these strings exactly as they are written.
	 */
	public static final String REGISTER_SUCCESS = "OPOPSDK::REGISTER_SUCCESS";
	public static final String REGISTER_ERROR = "OPOPSDK::REGISTER_ERROR";
	
	public static final String LAZY_REGISTER_SUCCESS = "OPOPSDK::LAZY_REGISTER_SUCCESS";
	public static final String LAZY_REGISTER_ERROR = "OPOPSDK::LAZY_REGISTER_ERROR";
}

/*
 * Both setters write the same field, Brasaria_Statics.mLoginCancel, so the last call wins.
 */
package brasaria.android.newpay;

public class Brasaria_CallBack {

	// 渠道内注销时的回调, 由渠道从Brasaria_Statics.mLoginCancel读取
	public static void SetLoginCancelCallBack(Brasaria_LoginCancel loginCancel) {
		Brasaria_Statics.mLoginCancel = loginCancel;
	}

	public static void SetLoginCancelCallBack_UC(Brasaria_LoginCancel loginCancel) {
		Brasaria_Statics.mLoginCancel = loginCancel;
	}
}

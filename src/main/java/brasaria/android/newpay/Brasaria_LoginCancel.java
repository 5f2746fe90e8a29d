/*
 * Logout callbacks; without a channel, Brasaria_StartPay.LoginCancel reports success at once.
 */
package brasaria.android.newpay;

public interface Brasaria_LoginCancel {
	void Brasaria_LoginCancelSuccess();

	void Brasaria_LoginCancelFail();
}

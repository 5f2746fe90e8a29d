/*
 * Login callbacks, used by Brasaria_StartPay.Login on failure and by Authority_Login from its
 * worker thread.
 */
package brasaria.android.newpay;

public interface Brasaria_LoginResult {
	void Brasaria_LoginSuccess(String brasaria_token, String message, String userinfo);

	void Brasaria_LoginFail(String message);
}

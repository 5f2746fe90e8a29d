/*
 * Exit callback; Brasaria_StartPay.Exit calls it directly when no channel takes the request.
 */
package brasaria.android.newpay;

public interface Brasaria_ExitResult {
	void Brasaria_Exit();
}

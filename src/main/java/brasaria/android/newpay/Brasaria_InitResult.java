/*
 * Init callbacks; Brasaria_StartPay.Init calls InitSuccess at once for non-channel charge types.
 */
package brasaria.android.newpay;

public interface Brasaria_InitResult {
	void InitSuccess();

	void InitFail();
}

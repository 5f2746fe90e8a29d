/*
 * Charge callbacks; Brasaria_PayActivity.Charg_End reports success or failure with the stored SSID
 * and PbId.
 */
package brasaria.android.newpay;

public interface Brasaria_ChargingResult {
	void Brasaria_ChargSuccess(String ssid, String pbid);

	void Brasaria_ChargFail(String ssid, String pbid);

	void Brasaria_OrderSuccess(String ssid, String pbid);
}

/*
 * User-center callbacks; GoUserCenter calls UserCenterBackFail when no channel can open it.
 */
package brasaria.android.newpay;

public interface Brasaria_UserCenterBackResult {
	void UserCenterBackOk(String message);

	void UserCenterBackFail(String message);
}

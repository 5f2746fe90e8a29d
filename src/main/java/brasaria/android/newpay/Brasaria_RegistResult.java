package brasaria.android.newpay;

public interface Brasaria_RegistResult {
	void Brasaria_RegistSuccess(String brasaria_token, String message, String userinfo);

	void Brasaria_RegistFail(String message, String message2);
}

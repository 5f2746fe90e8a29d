package cn.lanrolia.ane.android.opsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.duoku.platform.DkPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import air.com.silent.testabc.AneHost;
import brasaria.android.newpay.Brasaria_GetResId;
import brasaria.android.newpay.Brasaria_PayActivity;

/**
 * Drives placeOrder on the OPSDK extension through AneHost against the Brasaria server and
 * DkPlatform, and reads the CHARGE_ and ORDER_ events. After init with 58 and paytype 1, the
 * outcome depends on DkPlatform.sPaid and on login. After init with 1 and paytype 6, a cashier
 * dialog opens, and its confirm ends in a charge whose result depends on the server's mPaid. Both
 * paid flags are reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class OPSDKPayTest {
	/**
	 * A fresh host per test, loaded in setUp.
	 */
	private AneHost host;

	@Before
	public void setUp() throws Exception {
		AneHost.server();
		host = new AneHost().load("cn.lanrolia.ane.android.opsdk.core.OPSDKFREMain");
	}

	@After
	public void unpaid() throws Exception {
		DkPlatform.sPaid = false;
		AneHost.server().mPaid = false;
	}

	/**
	 * Clears events first so await sees only this order's answer; only pbid, ssid and paytype vary
	 * between calls.
	 */
	private void order(String pbid, String ssid, int paytype) throws Exception {
		host.events.clear();
		host.call("placeOrder", pbid, "元宝", ssid, paytype, "u1", "z1", "l1", "r1", "role1", "10", "md");
	}

	/**
	 * Resolves the view id by resource name in the dialog's own context.
	 */
	private View view(Dialog dialog, String name) {
		return dialog.findViewById(Brasaria_GetResId.GetId(dialog.getContext(), name, "id"));
	}

	/**
	 * Each call submits the form, since confirm is clicked after the four fields are set.
	 */
	private void fill(Dialog dialog, String cardid, String username, String idnumber, String phone) {
		((EditText) view(dialog, "brasaria_charging_gyl_2_edittext_cardid")).setText(cardid);
		((EditText) view(dialog, "brasaria_charging_gyl_2_edittext_username")).setText(username);
		((EditText) view(dialog, "brasaria_charging_gyl_2_edittext_idnumber")).setText(idnumber);
		((EditText) view(dialog, "brasaria_charging_gyl_2_edittext_phone")).setText(phone);
		view(dialog, "brasaria_charging_gyl_2_button_confirm").performClick();
	}

	@Test
	public void duoKuPaysTheItemAndAnswersUnpaidOrPaid() throws Exception {
		host.call("init", "sign1", 58, "pd1", "1.0.5", false);
		host.call("login");
		host.await("OPSDK::LOGIN_SUCCESS");

		order("1001", "order1", 1);
		assertEquals("OPSDK::CHARGE_ERROR {\"ssid\":\"order1\",\"pbid\":\"1001\"}", host.await("OPSDK::CHARGE_"));
		// The server lists 1001 as "6.00" and "60元宝"; DkPlatform receives the price as the whole
		// number 6.
		assertEquals("60元宝", DkPlatform.getInstance().mPayProductName);
		assertEquals(6, DkPlatform.getInstance().mPayPrice);
		assertTrue(Brasaria_PayActivity.GetActivityPay().isFinishing());

		DkPlatform.sPaid = true;
		// Once paid, this path answers ORDER_SUCCESS, not CHARGE_SUCCESS; 1002 is "30.00" on the
		// server, hence 30.
		order("1002", "order2", 1);
		assertEquals("OPSDK::ORDER_SUCCESS {\"ssid\":\"order2\",\"pbid\":\"1002\"}", host.await("OPSDK::ORDER_SUCCESS"));
		assertEquals(30, DkPlatform.getInstance().mPayPrice);
	}

	@Test
	public void duoKuFailsForAnUnknownItemOrWithoutLogin() throws Exception {
		host.call("init", "sign1", 58, "pd1", "1.0.5", false);
		host.call("login");
		host.await("OPSDK::LOGIN_SUCCESS");
		DkPlatform.sPaid = true;
		// Nulled so the final assertion can show that neither failing order reached DkPlatform's
		// pay call.
		DkPlatform.getInstance().mPayProductName = null;
		// 9999 is not in the server's product list, so the order fails even though sPaid is true.
		order("9999", "order3", 1);
		assertEquals("OPSDK::CHARGE_ERROR {\"ssid\":\"order3\",\"pbid\":\"9999\"}", host.await("OPSDK::CHARGE_"));

		host.call("logout");
		// A known item still fails once logged out.
		order("1001", "order4", 1);
		assertEquals("OPSDK::CHARGE_ERROR {\"ssid\":\"order4\",\"pbid\":\"1001\"}", host.await("OPSDK::CHARGE_"));
		assertNull(DkPlatform.getInstance().mPayProductName);
	}

	@Test
	public void unionPayCashierWithDebitThenCreditCard() throws Exception {
		host.call("init", "sign1", 1, "pd1", "1.0.5", false);
		order("1002", "order5", 6);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Debit shows the spinner row; credit, below, hides it.
		view(dialog, "brasaria_charging_gyl_1_button_debit").performClick();
		assertEquals(View.VISIBLE, view(dialog, "brasaria_charging_gyl_2_linear_spinner").getVisibility());
		// The form is valid, but the server answers unpaid, so the charge fails, the dialog closes
		// and the pay activity finishes.
		fill(dialog, "6222020200112233445", "张三", "11010519491231002X", "13800138000");
		assertEquals("OPSDK::CHARGE_ERROR {\"ssid\":\"order5\",\"pbid\":\"1002\"}", host.await("OPSDK::CHARGE_"));
		assertFalse(dialog.isShowing());
		assertTrue(Brasaria_PayActivity.GetActivityPay().isFinishing());

		// The server answers paid only for an ssid it saw in an order whose price string equals
		// yl_a, so order6 is placed after this.
		AneHost.server().mPaid = true;
		order("1002", "order6", 6);
		dialog = ShadowDialog.getLatestDialog();
		view(dialog, "brasaria_charging_gyl_1_button_credit").performClick();
		assertEquals(View.GONE, view(dialog, "brasaria_charging_gyl_2_linear_spinner").getVisibility());
		EditText cardid = (EditText) view(dialog, "brasaria_charging_gyl_2_edittext_cardid");
		// Card number and name carry over from the last order, so confirm works without refilling.
		assertEquals("6222020200112233445", cardid.getText().toString());
		assertEquals("张三", ((EditText) view(dialog, "brasaria_charging_gyl_2_edittext_username")).getText().toString());
		view(dialog, "brasaria_charging_gyl_2_button_confirm").performClick();
		assertEquals("OPSDK::CHARGE_SUCCESS {\"ssid\":\"order6\",\"pbid\":\"1002\"}", host.await("OPSDK::CHARGE_"));
	}

	@Test
	public void cashierTipsForWrongFieldsAndFailsWhenLeft() throws Exception {
		host.call("init", "sign1", 1, "pd1", "1.0.5", false);
		order("1001", "order7", 6);
		Dialog dialog = ShadowDialog.getLatestDialog();
		view(dialog, "brasaria_charging_gyl_1_button_debit").performClick();
		// Each row has one bad field: a card with letters, an ID whose check digit is 1 instead of
		// X, a 10-digit phone; c[1] is the phone and c[2] the ID, unlike fill's order.
		String[][] cases = {
			{ "12ab", "13800138000", "11010519491231002X", "请输入正确的银行卡号！" },
			{ "6222020200112233445", "13800138000", "110105194912310021", "身份证号码校验位错误！" },
			{ "6222020200112233445", "1380013800", "11010519491231002X", "请输入正确的手机号！" } };
		for (String[] c : cases) {
			fill(dialog, c[0], "张三", c[2], c[1]);
			assertEquals(c[3], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
		// Wrong fields only show an alert and keep the dialog open; no event may be sent.
		host.settle();
		assertTrue(host.events.isEmpty());

		// Cancelling the open cashier counts as a failed charge.
		dialog.cancel();
		assertEquals("OPSDK::CHARGE_ERROR {\"ssid\":\"order7\",\"pbid\":\"1001\"}", host.await("OPSDK::CHARGE_"));

		// another paytype has no cashier
		order("1001", "order8", 3);
		assertEquals("OPSDK::CHARGE_ERROR {\"ssid\":\"order8\",\"pbid\":\"1001\"}", host.await("OPSDK::CHARGE_"));
	}
}

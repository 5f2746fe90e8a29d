package cn.lanrolia.ane.android.opsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import air.com.silent.testabc.AneHost;
import brasaria.android.newpay.Brasaria_StartPay;
import brasaria.android.newpay.Brasaria_Statics;

/**
 * Exercises the OPSDK extension through AneHost: init, activity status, login and logout, Brasaria
 * account calls, the float frame, the user center and exit. Results come from awaited events,
 * messages logged under the "info" tag and Robolectric's dialog shadows. Init with 58 backs the
 * tests named for DuoKu; init with 1 backs withoutAChannel, where login and userCenter answer
 * errors but logout and exit still work.
 */
@RunWith(RobolectricTestRunner.class)
public class OPSDKTest {
	private AneHost host;

	@Before
	public void setUp() throws Exception {
		AneHost.server();
		host = new AneHost().load("cn.lanrolia.ane.android.opsdk.core.OPSDKFREMain");
	}

	/**
	 * Returns every "info" message logged so far, in order; callers test membership, not position.
	 */
	private List<String> info() {
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("info")) {
			logs.add(item.msg);
		}
		return logs;
	}

	@Test
	public void duoKuInitStatusLoginAndLogout() throws Exception {
		host.call("init", "sign1", 58, "pd1", "1.0.5", true);
		assertEquals("OPSDK::INIT_SUCCESS ", host.await("OPSDK::INIT_"));
		assertTrue(info().contains("Init App_id = 1000,App_key =replace_with_duoku_app_key"));

		host.call("updateActivityStatus", 0);
		host.call("updateActivityStatus", 1);
		host.call("updateActivityStatus", 2);
		host.call("updateActivityStatus", 3);
		// containsAll ignores order, so which status code logs which message is not pinned here.
		assertTrue(info().containsAll(Arrays.asList("DuoKu onStart", "DuoKu onPause", "DuoKu onResume", "DuoKu onStop")));

		host.call("login");
		String login = host.await("OPSDK::LOGIN_");
		// The server's token is a UUID with its dashes removed, which is 32 lowercase hex digits;
		// userinfo echoes the platformid and uid of login_auth.
		assertTrue(login, login.matches("OPSDK::LOGIN_SUCCESS 登录成功\\[token=[0-9a-f]{32},userinfo=platformid=0175;uid=\\d+\\]"));

		// another app's broadcast, sent without the channel's permission, doesn't reach the channel
		PackageInfo other = new PackageInfo();
		other.packageName = "com.other.app";
		shadowOf(host.activity.getPackageManager()).installPackage(other);
		Context otherApp = host.activity.createPackageContext("com.other.app", 0);
		otherApp.sendBroadcast(new Intent(Brasaria_Statics.ACTION_SEND_CHANNEL).putExtra("action", Brasaria_StartPay.Action_LoginCancel));
		host.settle();
		// Had the channel acted on the cancel, this line would be logged.
		assertTrue(!info().contains("Brasaria_StartPay.Action_LoginCancel==DuoKu"));

		host.call("logout");
		assertEquals("OPSDK::LOGOUT_SUCCESS OPSDK", host.await("OPSDK::LOGOUT_"));
	}

	@Test
	public void brasariaAccounts() throws Exception {
		host.call("init", "sign1", 58, "pd1", "1.0.5", false);
		host.call("register_authrity", "t1", "bob", "pw1");
		// Register events use the OPOPSDK:: prefix while login events use OPSDK::, so each await
		// names its own.
		assertTrue(host.await("OPOPSDK::REGISTER_").startsWith("OPOPSDK::REGISTER_SUCCESS 注册成功[token="));
		host.events.clear();
		// Same name again: the server refuses it whatever the password.
		host.call("register_authrity", "t1", "bob", "pw2");
		assertEquals("OPOPSDK::REGISTER_ERROR 用户名已存在", host.await("OPOPSDK::REGISTER_"));

		host.call("login_authority", "t1", "bob", "pw1");
		assertTrue(host.await("OPSDK::LOGIN_").matches("OPSDK::LOGIN_SUCCESS 登录成功\\[token=[0-9a-f]{32},userinfo=name=bob\\]"));
		host.events.clear();
		host.call("login_authority", "t1", "bob", "pw2");
		assertEquals("OPSDK::LOGIN_ERROR 用户名或密码错误", host.await("OPSDK::LOGIN_"));

		host.call("register_lazy");
		String lazy = host.await("OPOPSDK::LAZY_REGISTER_");
		// The server draws names as br plus 100000 to 999999, retrying on a taken name, and a
		// six-digit password the same way.
		assertTrue(lazy, lazy.matches("OPOPSDK::LAZY_REGISTER_SUCCESS 注册成功\\[token=\\w+,userinfo=name=br\\d{6};pwd=\\d{6}\\]"));

		// no network: the request fails without reaching the server
		Brasaria_Statics.NetState = 0;
		host.events.clear();
		host.call("login_authority", "t1", "bob", "pw1");
		// With NetState 0, the call fails with a network error.
		assertEquals("OPSDK::LOGIN_ERROR 网络连接失败", host.await("OPSDK::LOGIN_"));
	}

	@Test
	public void floatFrameOpensTheUserCenterWhereLogoutWorks() throws Exception {
		host.call("init", "sign1", 58, "pd1", "1.0.5", false);
		ViewGroup content = (ViewGroup) host.activity.findViewById(android.R.id.content);
		// Counted first so the frame must be appended as the last child.
		int views = content.getChildCount();
		host.call("presentFloatFrame", true);
		assertEquals(views + 1, content.getChildCount());
		View frame = content.getChildAt(views);
		assertEquals("用户中心", ((TextView) frame).getText().toString());

		frame.performClick();
		host.settle();
		AlertDialog manager = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(manager.isShowing());
		assertEquals("账号管理", shadowOf(manager).getTitle().toString());

		// Hiding the frame removes it but leaves the manager dialog open, whose positive button
		// still logs out.
		host.call("presentFloatFrame", false);
		assertEquals(views, content.getChildCount());

		// logout made inside DuoKu's account manager
		manager.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("OPSDK::LOGOUT_SUCCESS OPSDK", host.await("OPSDK::LOGOUT_"));
	}

	@Test
	public void userCenterAndExitThroughTheChannel() throws Exception {
		host.call("init", "sign1", 58, "pd1", "1.0.5", true);
		host.call("userCenter");
		// With a channel, userCenter opens the same account manager dialog as the float frame.
		assertEquals("账号管理", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		host.call("exit");
		assertTrue(host.activity.isFinishing());
		assertTrue(info().contains("Brasaria_Exit..."));
	}

	@Test
	public void withoutAChannel() throws Exception {
		host.call("init", "sign1", 1, "pd1", "1.0.5", true);
		assertEquals("OPSDK::INIT_SUCCESS ", host.await("OPSDK::INIT_"));
		host.call("updateActivityStatus", 0);
		assertTrue(!info().contains("DuoKu onStart"));

		host.call("login");
		assertEquals("OPSDK::LOGIN_ERROR 没有可以登录的渠道", host.await("OPSDK::LOGIN_"));
		host.call("logout");
		assertEquals("OPSDK::LOGOUT_SUCCESS OPSDK", host.await("OPSDK::LOGOUT_"));
		host.call("userCenter");
		assertEquals("OPSDK::USERCENTER_ERROR 没有可以打开的用户中心", host.await("OPSDK::USERCENTER_"));
		// null means no alert dialog was shown at any point in this test.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		host.call("exit");
		assertTrue(host.activity.isFinishing());
		assertTrue(info().contains("Brasaria_Exit..."));
	}
}

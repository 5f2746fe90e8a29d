package cn.lanrolia.ane.android.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import air.com.silent.testabc.AneHost;

/**
 * Checks that the analytics extension's functions return fixed strings. Status 1 and 2 resume and
 * pause the MobclickAgent session, and each is reported as an event. sendTestEvent ends every
 * event it begins and flushes three entries.
 */
@RunWith(RobolectricTestRunner.class)
public class UMAnalyticsTest {

	@Test
	public void activeStatusResumesAndPausesTheSession() throws Exception {
		AneHost host = new AneHost().load("cn.lanrolia.ane.android.umeng.core.UMAnalyticsFREMain");
		assertEquals("android (just a test,no used from now)updateActiveStatus", host.call("updateActiveStatus", 1).getAsString());
		assertTrue(MobclickAgent.sResumed);
		host.call("updateActiveStatus", 2);
		assertFalse(MobclickAgent.sResumed);
		// List equality checks order, so exactly these two events must arrive in call order.
		assertEquals(Arrays.asList("ACTIVE_STATUS 1", "ACTIVE_STATUS 2"), host.events);
	}

	@Test
	public void testEventBeginsEndsAndFlushes() throws Exception {
		AneHost host = new AneHost().load("cn.lanrolia.ane.android.umeng.core.UMAnalyticsFREMain");
		assertEquals("[android]sendTestEvent", host.call("sendTestEvent").getAsString());
		assertEquals(Arrays.asList("TEST_EVENT test event end"), host.events);
		// Empty means every begun event was also ended.
		assertTrue(MobclickAgent.sBegun.isEmpty());
		assertTrue(MobclickAgent.sFlushed.containsAll(Arrays.asList("music", "music#one")));
		// Three flushed entries: the two named ones plus one that containsAll does not pin.
		assertEquals(3, MobclickAgent.sFlushed.size());
	}
}

package cn.lanrolia.ane.android.bdpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import air.com.silent.testabc.AneHost;
import cn.lanrolia.ane.android.bdpush.core.BDPushGlobal;

/**
 * Loads the push extension's FREMain through AneHost under Robolectric. It then reads what
 * PushManager recorded and which intents AneHost captured. The tests check that init starts work
 * with the manifest key and registers a custom notification builder. They also check that push
 * broadcasts are relayed to the core activity and that broadcasts arriving while
 * BDPushGlobal.actCore is null are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class BDPushTest {

	@Test
	public void initStartsWorkWithTheManifestKeyAndRegistersTheBuilder() throws Exception {
		AneHost host = new AneHost().load("cn.lanrolia.ane.android.bdpush.core.BDPushFREMain");
		host.call("init", true);

		assertEquals("replace_with_baidu_push_api_key", PushManager.sApiKey);
		// Builder id 1 is the one init must register; a missing entry gives null and fails on the
		// next line.
		CustomPushNotificationBuilder builder = PushManager.sBuilders.get(1);
		assertNotEquals(0, builder.layoutId);
		assertNotEquals(0, builder.iconId);
		assertNotEquals(0, builder.titleId);
		assertNotEquals(0, builder.textId);
		// layoutDrawable stays 0 unless setLayoutDrawable was called, so this proves init set it.
		assertNotEquals(0, builder.layoutDrawable);
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wibrst-log-bdpush-ane(BDPushInitHolder)")) {
			// OR over every item, so one matching log line anywhere passes.
			logged |= item.msg.equals("resource 1 = " + builder.layoutId);
		}
		assertTrue(logged);

		// the push service's bind answer reaches the core activity
		Intent bind = host.started.get(0);
		assertEquals(host.activity.getClass().getName(), bind.getComponent().getClassName());
		assertEquals("method_bind", bind.getStringExtra("method"));
		assertEquals(0, bind.getIntExtra("errcode", -1));
		assertTrue(bind.getStringExtra("content").contains("replace_with_baidu_push_api_key"));

		// A second init with false adds exactly one more started intent.
		host.call("init", false);
		assertEquals(2, host.started.size());
	}

	@Test
	public void pushMessageReachesTheCoreActivity() throws Exception {
		AneHost host = new AneHost().load("cn.lanrolia.ane.android.bdpush.core.BDPushFREMain");
		host.call("init", false);
		Intent message = new Intent("com.baidu.android.pushservice.action.MESSAGE");
		message.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		message.putExtra("message_string", "你好");
		RuntimeEnvironment.getApplication().sendBroadcast(message);
		host.settle();

		// The last intent is taken because init itself already started one.
		Intent relayed = host.started.get(host.started.size() - 1);
		assertEquals("com.baiud.pushdemo.action.MESSAGE", relayed.getAction());
		assertEquals("你好", relayed.getStringExtra("message"));
	}

	@Test
	public void broadcastsBeforeInitAreDropped() throws Exception {
		AneHost host = new AneHost().load("cn.lanrolia.ane.android.bdpush.core.BDPushFREMain");
		// Simulates the state before init; the receiver must then start nothing and leave actCore
		// null.
		BDPushGlobal.actCore = null;
		Intent message = new Intent("com.baidu.android.pushservice.action.MESSAGE");
		message.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		message.putExtra("message_string", "你好");
		RuntimeEnvironment.getApplication().sendBroadcast(message);
		host.settle();

		assertTrue(host.started.isEmpty());
		assertNull(BDPushGlobal.actCore);
	}
}

/*
 * Checks XG push registration and lifecycle counting, local notifications and the push receiver's
 * text messages. It uses the game screen's XG thread from GameScreen.start and XGPushManager's
 * list of local notifications. Text messages are sent as package-bound broadcasts that the app's
 * receiver turns into toasts.
 */
package com.tencent.west.xg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.west.GameActivity;
import com.tencent.west.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * XG push and the push receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class XGPushTest {

	@Test
	public void registersAndCounts() throws Exception {
		GameActivity game = GameScreen.start().pause().stop().restart().start().get();
		// Registration is expected to log result 0 with the token that XGPushConfig holds.
		assertNotNull(GameScreen.lastLog("onRegisterResult: 0 " + XGPushConfig.getToken(game)));
		assertNotNull(GameScreen.lastLog("XGPush countStop"));
		assertNotNull(GameScreen.lastLog("XGPushManager.onActivityStarted"));
	}

	@Test
	public void localPush() throws Exception {
		GameScreen.start();
		// The list is cleared first so the count below only sees this push.
		XGPushManager.clearLocalNotifications(GameActivity.msActivity);
		XGPush.PushLocal_Android("201612171930", "come back", 1, "open", "energy");
		assertEquals(1, XGPushManager.getLocalNotifications().size());
		XGLocalMessage msg = XGPushManager.getLocalNotifications().get(0);
		// "201612171930" is expected to split into the date 20161217, hour 19 and minute 30.
		assertEquals("20161217", msg.getDate());
		assertEquals("19", msg.getHour());
		assertEquals("30", msg.getMin());
		XGPush.ClearPush_Android();
		assertEquals(0, XGPushManager.getLocalNotifications().size());

		// When XG is not initialised, a local push is expected to add nothing.
		GameActivity.mXGIsInited = false;
		XGPush.PushLocal_Android("201612171930", "come back", 1, "open", "energy");
		assertEquals(0, XGPushManager.getLocalNotifications().size());
	}

	@Test
	public void textMessageShowsToast() {
		Context context = RuntimeEnvironment.getApplication();
		// The custom contents are valid JSON, broken JSON and an empty string; each must still
		// show a toast.
		String[] customContents = {"{\"key\":\"v\"}", "{bad", ""};
		for (String custom : customContents) {
			// setPackage sends the broadcast only to this app, whose receiver handles it.
			context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
					.putExtra(XGPushBaseReceiver.CONTENT, "hello " + custom).putExtra(XGPushBaseReceiver.CUSTOM_CONTENT, custom));
			GameScreen.idle();
			assertTrue(ShadowToast.getTextOfLatestToast().contains("content=hello " + custom));
		}
		// Only the valid JSON has a key, so this log line comes from the first message.
		assertNotNull(GameScreen.lastLog("get custom value:v"));
	}
}

/*
 * Drives the Baidu plugins through COSDKJniHelper and reads their results back from log lines.
 * BDGameSDK answers each call with a fixed code that an answerNext* call replaces for that one
 * call only, so each test sets the answer just before the call it is about. GameScreen.start
 * brings up the game screen, and GameScreen.idle runs the callbacks the plugins posted to the main
 * looper.
 */
package com.tencent.cosdk.plugin.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.tencent.cosdk.framework.config.ConfigManager;
import com.tencent.cosdk.module.auth.AuthDBModel;
import com.tencent.cosdk.module.auth.AuthInterface;
import com.tencent.cosdk.module.auth.InnerLoginRet;
import com.tencent.west.GameScreen;
import com.tencent.west.baidu.SplashActivity;
import com.tencent.west.cosdk.COSDKJniHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The Baidu plugins' rules, with the plugins as COSDK creates them.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduPluginsTest {

	/** The splash hands the SDK the config's values; a failed init closes it without completing. */
	@Test
	public void splashFailsOnNonZeroCode() {
		// A failing init answer only affects the next init; BDGameSDK resets it to 0 after it is
		// used.
		BDGameSDK.answerNextInit(-1);
		Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		BDGameSDKSetting setting = BDGameSDK.getSetting();
		// The config keeps the app ID as text, so it is parsed before being compared with the int
		// in the setting.
		assertEquals(Integer.parseInt(ConfigManager.readValueByKey(splash, "ACCOUNT_APP_ID")), setting.getAppID());
		assertEquals(ConfigManager.readValueByKey(splash, "ACCOUNT_APP_KEY"), setting.getAppKey());
		assertEquals(BDGameSDKSetting.Orientation.PORTRAIT, setting.getOrientation());
	}

	@Test
	public void failedLogin() throws Exception {
		GameScreen.start();
		BDGameSDK.answerNextLogin(-20);
		COSDKJniHelper.login(10001);
		GameScreen.idle();
		String notify = GameScreen.lastLog("COSDKApi OnLoginNotify:");
		// The login answer of -20 is expected to come back as COSDK code -21, with the channel
		// code and message inside msg.
		assertTrue(notify, notify.contains("ret=FAIL error_code=-21 msg=Channel:baidu channel_error_code:-20channel_error_msg:login failed"));
	}

	/** A stored login whose extinfo differs from a new login's is deleted. */
	@Test
	public void differingStoredLoginDeleted() throws Exception {
		Activity game = GameScreen.start().get();
		COSDKJniHelper.login(10001);
		GameScreen.idle();
		// The first login is stored, and the next one is checked against it.
		assertNotNull(AuthDBModel.getLastInnerLoginRet());

		// A one-element array lets the anonymous callback hand back its result, because a local
		// variable captured by an inner class must be effectively final.
		final InnerLoginRet[] result = new InnerLoginRet[1];
		BaiduLogin login = new BaiduLogin();
		login.init(game);
		login.login(new AuthInterface.LoginCallback() {
			@Override
			public void onLoginFinished(InnerLoginRet ret) {
				result[0] = ret;
			}
		});
		GameScreen.idle();
		assertNotNull(result[0].c_extinfo);
		assertNull(AuthDBModel.getLastInnerLoginRet());
	}

	/** BaiduPay's mapping of the SDK's codes, and of a player not logged in. */
	@Test
	public void payCodes() throws Exception {
		GameScreen.start();
		BDGameSDK.logout();
		// No answer is set, so BDGameSDK keeps its default unpaid answer, and the player is logged
		// out.
		assertEquals("FAIL error_code=-10202", pay(null));

		COSDKJniHelper.login(10001);
		GameScreen.idle();
		// Worked mapping: SDK code 0 and -32 give SUCC, -30 gives -10203, and -31 gives -10202.
		assertEquals("SUCC error_code=0", pay(0));
		assertEquals("FAIL error_code=-10203", pay(-30));
		assertEquals("FAIL error_code=-10202", pay(-31));
		assertEquals("SUCC error_code=0", pay(-32));
	}

	/**
	 * A null code leaves BDGameSDK's default answer. The log is cleared so that lastLog finds only
	 * this call's notify.
	 */
	private static String pay(Integer code) {
		if (code != null) {
			BDGameSDK.answerNextPay(code);
		}
		ShadowLog.clear();
		COSDKJniHelper.pay("order-2", "", 100, "p", "gems", 1, 100, 10, 0, "", "baidu", 0, "");
		GameScreen.idle();
		String notify = GameScreen.lastLog("OnPayNotify() PayRet ret=");
		assertTrue(notify, notify.contains("pay_order=order-2"));
		// From "... PayRet ret=FAIL error_code=-10203 msg=..." this keeps "FAIL
		// error_code=-10203". "PayRet" has a capital R, so the first "ret=" is the one after it.
		return notify.substring(notify.indexOf("ret=") + 4, notify.indexOf(" msg="));
	}
}

/*
 * Calls COSDK through COSDKJniHelper as native code would and checks what comes back, using the
 * notify log lines, the stored login in AuthDBModel and BDGameSDK's state. A fresh game screen is
 * started before each test. The login helper clears the log and runs the posted callbacks, so each
 * notify that is read belongs to the call just made.
 */
package com.tencent.west.cosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.tencent.cosdk.api.COSDKApi;
import com.tencent.cosdk.api.PageRet;
import com.tencent.cosdk.framework.consts.eFlag;
import com.tencent.cosdk.module.auth.AuthDBModel;
import com.tencent.west.GameScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * COSDK as the native game calls it through COSDKJniHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class COSDKTest {

	private Activity game;

	/**
	 * Each test starts a new game screen, so COSDK and its listener are set up before any call.
	 */
	@Before
	public void startGame() throws Exception {
		game = GameScreen.start().get();
	}

	private static String login() {
		ShadowLog.clear();
		COSDKJniHelper.login(10001);
		GameScreen.idle();
		return GameScreen.lastLog("COSDKApi OnLoginNotify:");
	}

	@Test
	public void loginAndLogout() {
		String notify = login();
		assertTrue(notify, notify.contains("ret=SUCC error_code=0"));
		// The openid and token in the notify must be the ones BDGameSDK issued at this login.
		assertTrue(notify, notify.contains("requestTag=10001 p_openid=" + BDGameSDK.getLoginUid()
				+ " p_accesstoken=" + BDGameSDK.getLoginAccessToken()));
		assertTrue(notify, notify.contains("g_cid=baidu"));
		assertEquals(BDGameSDK.getLoginUid(), AuthDBModel.getLastInnerLoginRet().c_openid);

		COSDKJniHelper.logout(10001);
		GameScreen.idle();
		assertNotNull(GameScreen.lastLog("OnLogoutNotify() BaiduCOSDKListener LoginRet ret=SUCC error_code=0"));
		assertFalse(BDGameSDK.isLogined());
	}

	@Test
	public void accountEvents() {
		login();
		String firstUid = BDGameSDK.getLoginUid();
		// An account change signs in the next account, "user" plus a counter, and calls the
		// listener without any login request, hence requestTag=null.
		BDGameSDK.changeAccount();
		GameScreen.idle();
		String notify = GameScreen.lastLog("COSDKApi OnLoginNotify:");
		assertTrue(notify, notify.contains("ret=SUCC error_code=0 msg=account changed requestTag=null p_openid=" + BDGameSDK.getLoginUid()));
		assertFalse(firstUid.equals(BDGameSDK.getLoginUid()));

		// An invalid session makes the Baidu listener log in again.
		ShadowLog.clear();
		BDGameSDK.expireSession();
		GameScreen.idle();
		notify = GameScreen.lastLog("COSDKApi OnLoginNotify:");
		// The login made again after the expired session is expected to carry tag 10001.
		assertTrue(notify, notify.contains("ret=SUCC error_code=0 msg=login succeeded requestTag=10001"));
		assertTrue(BDGameSDK.isLogined());
	}

	@Test
	public void payWithRole() {
		// The role is set before login and pay, and its server ID must show up in the pay log.
		COSDKJniHelper.setRoleInfo("r1", "hero", "s7", "server 7", "12", "race", "party", "3", "100");
		login();
		COSDKJniHelper.pay("order-1", "secret", 600, "p1", "gems", 1, 600, 10, 0, "20161217", "baidu", 0, "");
		GameScreen.idle();
		assertNotNull(GameScreen.lastLog("roleInfo.server_id:s7"));
		String notify = GameScreen.lastLog("OnPayNotify() PayRet");
		// BDGameSDK answers pay with -31 unless told otherwise, and that answer is expected as
		// -10202.
		assertTrue(notify, notify.contains("ret=FAIL error_code=-10202"));
		assertTrue(notify, notify.contains("requestTag=baidu pay_order=order-1"));
	}

	@Test
	public void pagesAndIds() {
		COSDKJniHelper.pause();
		COSDKJniHelper.exit();
		assertEquals(1, COSDKApi.pause());
		assertEquals(1, COSDKApi.exit());
		assertEquals("baidu", COSDKJniHelper.getChannelID());
		assertEquals(COSDKApi.getCOSDKVersion(), COSDKJniHelper.getCOSDKVersion());

		PageRet ret = new PageRet();
		ret.ret = eFlag.SUCC;
		// Page result 2 keeps the game running; result 3 is expected to finish it.
		ret.page_ret = 2;
		new WestCOSDKListener().OnPageClosed(ret);
		assertFalse(game.isFinishing());
		ret.page_ret = 3;
		new WestCOSDKListener().OnPageClosed(ret);
		assertTrue(game.isFinishing());
	}

	@Test
	public void debugDialog() {
		WestCOSDKListener.isDebug(true);
		try {
			login();
		} finally {
			// The debug flag is static, so it is reset even when login fails, to keep later tests
			// free of dialogs.
			WestCOSDKListener.isDebug(false);
		}
		assertEquals("OnLoginNotify", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}

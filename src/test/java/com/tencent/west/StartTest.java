/*
 * Checks the game screen's startup, lifecycle, back key, network state, App bridge, Android ID
 * cache and in-game web view. Most tests start from GameScreen.start and check outcomes through
 * log lines, Robolectric shadows and GameActivity's static fields. GameScreen.idle must run before
 * a check whenever the code under test posts its work to the main looper.
 */
package com.tencent.west;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.baidu.gamesdk.BDGameSDK;
import com.tencent.west.web.WebView;
import com.tencent.west.web.WebViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The splash opens its package's game screen, which starts with the channel's
	 * COSDK listener, the web view container and its XG thread.
	 */
	private void startsChannel(String channel, boolean baiduListener) throws Exception {
		// The flag is static, so it is cleared first; otherwise the wait below could pass on a
		// value left by an earlier screen.
		GameActivity.mXGIsInited = false;
		// The splash is only created: it is expected to start the game screen and finish from
		// onCreate.
		Activity splash = Robolectric.buildActivity(Class.forName("com.tencent.west." + channel + ".SplashActivity").asSubclass(Activity.class)).create().get();
		assertTrue(splash.isFinishing());
		Intent intent = shadowOf(splash).getNextStartedActivity();
		// For "mi" the expected game screen is com.tencent.west.mi.MainActivity, in the splash's
		// own package.
		assertEquals("com.tencent.west." + channel + ".MainActivity", intent.getComponent().getClassName());

		// The splash's intent is passed on, so the game screen gets what the splash put in it.
		Activity game = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create().start().resume().get();
		// The web view container is expected as the second child of the content view.
		assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1) instanceof WebView);
		assertTrue(WebViewUtil.getWinWidth() > 0);
		// The wait lasts at most 500 × 10 ms, about 5 s.
		for (int i = 0; i < 500 && !GameActivity.mXGIsInited; i++) {
			Thread.sleep(10);
		}
		assertTrue(GameActivity.mXGIsInited);

		// Only the Baidu listener answers an invalid session by logging in again.
		BDGameSDK.expireSession();
		// Runs what the session-invalid listener posted before the log is read.
		GameScreen.idle();
		assertEquals(baiduListener, GameScreen.lastLog("LOGIN_PLATFORM_ACCOUNT_INVALID") != null);
	}

	@Test
	public void baiduStarts() throws Exception {
		startsChannel("baidu", true);
	}

	@Test
	public void miStarts() throws Exception {
		startsChannel("mi", false);
	}

	/** The lifecycle reaches COSDK and its plugins; the Baidu ad page closes with page_ret 2. */
	@Test
	public void lifecycleReachesPlugins() throws Exception {
		ActivityController<?> controller = GameScreen.start();
		// The stop followed by resume is what makes the Baidu ad page show and close; newIntent
		// then reaches the screen after it is resumed.
		controller.pause().stop().restart().start().resume().newIntent(new Intent());
		GameScreen.idle();
		assertNotNull(GameScreen.lastLog("analytics onPause"));
		assertNotNull(GameScreen.lastLog("COSDKApi OnPageClosed:PageRet ret=SUCC msg= page_ret=2"));
		assertNotNull(GameScreen.lastLog("OnPageClosed continue"));
	}

	/** Back goes to COSDK's exit page and, when none is shown, on to the game. */
	@Test
	public void backKey() throws Exception {
		Activity game = GameScreen.start().get();
		// An up event with no down event before it is expected to do nothing.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNull(GameScreen.lastLog("onBackPressed"));

		// A full down-up pair is expected to reach onBackPressed once no exit page is shown.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		GameScreen.idle();
		assertNotNull(GameScreen.lastLog("GameActivity onBackPressed code=1"));
	}

	/** The network state, and a connectivity broadcast reaching the game. */
	@Test
	public void networkState() throws Exception {
		Context context = GameScreen.start().get().getApplicationContext();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is the no-network case and gives NotReachable.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(Reachability.NetworkStatus.NotReachable, GameActivity.msReachability.GetState());
		// The mobile info is kept so the broadcast below can carry it.
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setActiveNetworkInfo(mobile);
		assertEquals(Reachability.NetworkStatus.ReachableViaWWAN, GameActivity.msReachability.GetState());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(Reachability.NetworkStatus.ReachableViaWiFi, GameActivity.msReachability.GetState());

		// The game's receiver is expected to get this broadcast and log the change.
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, mobile));
		GameScreen.idle();
		assertNotNull(GameScreen.lastLog("[GameActivity] network changed"));
	}

	/** The App bridge. */
	@Test
	public void appBridge() throws Exception {
		GameScreen.start();
		// The indicator is shown through the main looper, so idle runs before it is checked.
		App.ShowActivityIndicatorWithText("Loading");
		GameScreen.idle();
		assertTrue(GameActivity.msIndicator.isShowing());
		assertEquals("Loading", shadowOf(GameActivity.msIndicator).getMessage());
		App.HideActivityIndicator();
		GameScreen.idle();
		assertFalse(GameActivity.msIndicator.isShowing());

		// Locking twice and unlocking once must leave the wake lock released, so a repeated lock
		// is not counted.
		App.WSLockScreen(true);
		App.WSLockScreen(true);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		App.WSLockScreen(false);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

		assertEquals("1.0", App.GetAppVersion());
		// The storage state is set before each check, mounted for true and removed for false.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(App.WSCheckSdcard());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(App.hasSdcard());
	}

	/** The Android ID, cached once known. */
	@Test
	public void androidId() throws Exception {
		GameScreen.start();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", DeviceInfoUtil.getAndroidID());
		// The ID changes after the first read, but the cached first value is expected back.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "other");
		assertEquals("a1b2c3", DeviceInfoUtil.getAndroidID());
	}

	/** The in-game web view. */
	@Test
	public void webView() throws Exception {
		Activity game = GameScreen.start().get();
		WebView container = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);

		// The last four values become the AbsoluteLayout position and size: x 10, y 20, width 300,
		// height 400.
		WebViewUtil.OpenUrl("https://example.com/notice", 10, 20, 300, 400, false);
		assertEquals("https://example.com/notice", shadowOf(container.mWebView).getLastLoadedUrl());
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) container.mWebView.getLayoutParams();
		assertEquals(10, lp.x);
		assertEquals(20, lp.y);
		assertEquals(300, lp.width);
		assertEquals(400, lp.height);
		// goTop is expected to bring a page scrolled to 50 back to 0.
		container.mWebView.scrollTo(0, 50);
		WebViewUtil.goTop();
		assertEquals(0, container.mWebView.getScrollY());

		// A second close on a closed view must not throw; both the field and the container end up
		// empty.
		WebViewUtil.closeWebView();
		WebViewUtil.closeWebView();
		assertNull(container.mWebView);
		assertEquals(0, container.getChildCount());

		WebViewUtil.OpenUrl("notice.html", 0, 0, 100, 100, true);
		assertEquals("file:///android_asset/notice.html", shadowOf(container.mWebView).getLastLoadedUrl());

		// OpenWebUrl leaves the game and opens the address with an ACTION_VIEW intent.
		WebViewUtil.OpenWebUrl("https://example.com/");
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/"), view.getData());
	}
}

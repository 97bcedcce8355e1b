/*
 * Runs one channel's start as the launcher would. It builds that channel's splash, follows the
 * intent the splash starts to the game activity, and waits for XG init. It then runs the posted
 * main-looper work, printing the app log to standard output.
 */
package com.tencent.west;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game for a channel as Android's launcher does: mvn -q test -Dtest=Launch -Dchannel=baidu
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// Sends the app's log to standard output so a manual run shows it.
		ShadowLog.stream = System.out;
		String channel = System.getProperty("channel", "baidu");
		// The channel name picks the package, for example "mi" gives
		// com.tencent.west.mi.SplashActivity. An unknown channel throws ClassNotFoundException.
		Class<? extends Activity> splashClass = Class.forName("com.tencent.west." + channel + ".SplashActivity").asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(splashClass).create().start().resume().get();
		shadowOf(Looper.getMainLooper()).idle();

		Intent intent = shadowOf(splash).getNextStartedActivity();
		// getNextStartedActivity gives null if the splash started nothing, and the call on it then
		// throws.
		System.out.println("Launch: " + channel + " splash finished: " + splash.isFinishing() + ", starts " + intent.getComponent().getClassName());
		Class<? extends Activity> gameClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Robolectric.buildActivity(gameClass, intent).create().start().resume();
		// Waits at most 100 × 50 ms, about 5 s, for the game's XG thread to set the flag.
		for (int i = 0; i < 100 && !GameActivity.mXGIsInited; i++) {
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}

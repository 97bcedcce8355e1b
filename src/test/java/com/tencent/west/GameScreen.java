package com.tencent.west;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.west.baidu.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helper: the baidu game screen as its splash opens it, and the app's log.
 */
public class GameScreen {

	/**
	 * Creates, starts and resumes the game screen, waits for its XG thread and runs what it posted.
	 */
	public static ActivityController<MainActivity> start() throws InterruptedException {
		GameActivity.mXGIsInited = false;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
		for (int i = 0; i < 500 && !GameActivity.mXGIsInited; i++) {
			Thread.sleep(10);
		}
		idle();
		return controller;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The last log message that contains the text, or null.
	 */
	public static String lastLog(String text) {
		String found = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.contains(text)) {
				found = item.msg;
			}
		}
		return found;
	}
}

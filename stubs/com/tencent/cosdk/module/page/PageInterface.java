/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): what a page plugin
 * implements. The show methods return 0 when a page was shown.
 */
package com.tencent.cosdk.module.page;

import android.app.Activity;
import android.content.Intent;

import com.tencent.cosdk.api.PageRet;

public interface PageInterface {

	interface ChannelPageListener {
		void OnPageClosed(PageRet ret);
	}

	void init(Activity activity);

	void onCreate(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onRestart(Activity activity);

	void onNewIntent(Intent intent);

	int showPuasePage();

	int showExitPage();

	void setChannelPageListener(ChannelPageListener channelPageListener);
}

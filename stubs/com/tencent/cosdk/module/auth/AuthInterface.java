/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): what an auth plugin
 * implements.
 */
package com.tencent.cosdk.module.auth;

import android.app.Activity;
import android.content.Intent;

import com.tencent.cosdk.api.RoleInfo;

public interface AuthInterface {

	interface LoginCallback {
		void onLoginFinished(InnerLoginRet ret);
	}

	interface LogoutCallback {
		void onLogoutFinished(InnerLoginRet ret);
	}

	/** What the channel reports by itself. */
	interface ChannelAuthListener {
		void OnSwitchUserFinished(InnerLoginRet ret);

		void OnAccountInvalid();
	}

	void init(Activity activity);

	void onCreate(Activity activity);

	void onNewIntent(Intent intent);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onRestart(Activity activity);

	void login(LoginCallback callback);

	void logout(LogoutCallback callback);

	void setRoleInfo(RoleInfo roleInfo);

	void setChannelAuthListener(ChannelAuthListener channelAuthListener);
}

/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): the game's listener.
 */
package com.tencent.cosdk.api;

public interface COSDKListener {
	void OnPageClosed(PageRet ret);

	void OnLoginNotify(LoginRet loginRet);

	void OnLogoutNotify(LoginRet logoutRet);

	void OnPayNotify(PayRet payRet);
}

/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): creates the channel's
 * plugins named in assets/cosdk.cfg, routes the game's calls to them and hands their results to
 * the game's listener.
 */
package com.tencent.cosdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.cosdk.framework.config.ConfigManager;
import com.tencent.cosdk.framework.consts.eFlag;
import com.tencent.cosdk.libware.tools.Logger;
import com.tencent.cosdk.module.auth.AuthDBModel;
import com.tencent.cosdk.module.auth.AuthInterface;
import com.tencent.cosdk.module.auth.InnerLoginRet;
import com.tencent.cosdk.module.page.PageInterface;
import com.tencent.cosdk.module.pay.InnerPayRet;
import com.tencent.cosdk.module.pay.PayInterface;

public class COSDKApi {

	private static final String VERSION = "1.0-replacement";

	/** The error code of a logout that the channel reports because the account became invalid. */
	private static final int ACCOUNT_INVALID = -10106;

	private static Activity sActivity;
	private static COSDKListener sListener;
	private static AuthInterface sAuth;
	private static PayInterface sPay;
	private static PageInterface sPage;

	private static final AuthInterface.ChannelAuthListener sAuthListener = new AuthInterface.ChannelAuthListener() {
		@Override
		public void OnSwitchUserFinished(InnerLoginRet ret) {
			notifyLogin(ret, null);
		}

		@Override
		public void OnAccountInvalid() {
			InnerLoginRet ret = new InnerLoginRet();
			ret.ret = eFlag.SUCC;
			ret.error_code = ACCOUNT_INVALID;
			ret.msg = "account invalid";
			notifyLogout(ret, null);
		}
	};

	private static final PageInterface.ChannelPageListener sPageListener = new PageInterface.ChannelPageListener() {
		@Override
		public void OnPageClosed(PageRet ret) {
			sListener.OnPageClosed(ret);
		}
	};

	static Object createPlugin(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("COSDK plugin " + className, e);
		}
	}

	public static void init(Activity activity) {
		sActivity = activity;
		AuthDBModel.init(activity);
		sAuth = (AuthInterface) createPlugin(ConfigManager.readValueByKey(activity, "AUTH_PLUGIN"));
		sPay = (PayInterface) createPlugin(ConfigManager.readValueByKey(activity, "PAY_PLUGIN"));
		sPage = (PageInterface) createPlugin(ConfigManager.readValueByKey(activity, "PAGE_PLUGIN"));
		sAuth.init(activity);
		sAuth.setChannelAuthListener(sAuthListener);
		sPay.init(activity);
		sPage.init(activity);
		sPage.setChannelPageListener(sPageListener);
	}

	/**
	 * Lets the game's listener go; the plugins stay for onDestroy.
	 */
	public static void deInit(Activity activity) {
		Logger.e("deInit");
		sListener = null;
	}

	public static void setListener(COSDKListener listener) {
		sListener = listener;
	}

	private static void notifyLogin(InnerLoginRet inner, String requestTag) {
		if (inner.ret == eFlag.SUCC) {
			AuthDBModel.saveLoginRet(inner);
		}
		LoginRet ret = new LoginRet();
		ret.ret = inner.ret;
		ret.error_code = inner.error_code;
		ret.msg = inner.msg;
		ret.requestTag = requestTag;
		// No platform server here: the channel's account is the platform's.
		ret.p_openid = inner.c_openid;
		ret.p_accesstoken = inner.c_accesstoken;
		ret.g_cid = getChannelID();
		sListener.OnLoginNotify(ret);
	}

	private static void notifyLogout(InnerLoginRet inner, String requestTag) {
		LoginRet ret = new LoginRet();
		ret.ret = inner.ret;
		ret.error_code = inner.error_code;
		ret.msg = inner.msg;
		ret.requestTag = requestTag;
		sListener.OnLogoutNotify(ret);
	}

	public static void login(final String requestTag) {
		sAuth.login(new AuthInterface.LoginCallback() {
			@Override
			public void onLoginFinished(InnerLoginRet ret) {
				notifyLogin(ret, requestTag);
			}
		});
	}

	public static void logout(final String requestTag) {
		sAuth.logout(new AuthInterface.LogoutCallback() {
			@Override
			public void onLogoutFinished(InnerLoginRet ret) {
				notifyLogout(ret, requestTag);
			}
		});
	}

	public static void pay(String pay_order, long pay_fee, int pay_model, long pay_ratio, String pay_time,
			String product_code, String product_name, long product_price, int product_count, int gift_product_count,
			RoleInfo roleInfo, String server_secret, String extinfo, final String payPlatform) {
		PayInterface.PayOrderInfo orderInfo = new PayInterface.PayOrderInfo();
		orderInfo.p_orderid = pay_order;
		orderInfo.pay_fee = pay_fee;
		orderInfo.pay_ratio = pay_ratio;
		orderInfo.product_name = product_name;
		sPay.pay(orderInfo, new PayInterface.PayCallback() {
			@Override
			public void onPayFinished(InnerPayRet inner) {
				PayRet ret = new PayRet();
				ret.ret = inner.ret;
				ret.error_code = inner.error_code;
				ret.msg = inner.msg;
				ret.pay_order = inner.p_orderid;
				ret.requestTag = payPlatform;
				sListener.OnPayNotify(ret);
			}
		});
	}

	public static void setRoleInfo(RoleInfo roleInfo) {
		Logger.e("setRoleInfo " + roleInfo);
		sAuth.setRoleInfo(roleInfo);
	}

	/**
	 * Returns 0 when the channel showed its pause page.
	 */
	public static int pause() {
		return sPage.showPuasePage();
	}

	/**
	 * Returns 0 when the channel showed its exit page.
	 */
	public static int exit() {
		return sPage.showExitPage();
	}

	public static String getChannelID() {
		return ConfigManager.readValueByKey(sActivity, "CHANNEL_ID");
	}

	public static String getCOSDKVersion() {
		return VERSION;
	}

	public static void onNewIntent(Intent intent) {
		sAuth.onNewIntent(intent);
		sPage.onNewIntent(intent);
	}

	public static void onRestart(Activity activity) {
		sAuth.onRestart(activity);
		sPage.onRestart(activity);
	}

	public static void onResume(Activity activity) {
		sAuth.onResume(activity);
		sPage.onResume(activity);
	}

	public static void onPause(Activity activity) {
		sAuth.onPause(activity);
		sPage.onPause(activity);
	}

	public static void onStop(Activity activity) {
		sAuth.onStop(activity);
		sPage.onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		sAuth.onDestroy(activity);
		sPage.onDestroy(activity);
	}
}

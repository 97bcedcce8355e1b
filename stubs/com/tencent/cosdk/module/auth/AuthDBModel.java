/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): the last successful
 * login, kept in the app's preferences so that it outlives a restart.
 */
package com.tencent.cosdk.module.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.cosdk.framework.consts.eFlag;

public class AuthDBModel {

	private static Context sContext;

	public static void init(Context context) {
		sContext = context.getApplicationContext();
	}

	private static SharedPreferences prefs() {
		return sContext.getSharedPreferences("cosdk_login", Context.MODE_PRIVATE);
	}

	public static void saveLoginRet(InnerLoginRet ret) {
		prefs().edit().putString("c_openid", ret.c_openid).putString("c_accesstoken", ret.c_accesstoken)
				.putString("c_extinfo", ret.c_extinfo).commit();
	}

	/**
	 * Returns null when no login is kept.
	 */
	public static InnerLoginRet getLastInnerLoginRet() {
		SharedPreferences prefs = prefs();
		if (!prefs.contains("c_openid")) {
			return null;
		}
		InnerLoginRet ret = new InnerLoginRet();
		ret.ret = eFlag.SUCC;
		ret.c_openid = prefs.getString("c_openid", null);
		ret.c_accesstoken = prefs.getString("c_accesstoken", null);
		ret.c_extinfo = prefs.getString("c_extinfo", null);
		return ret;
	}

	public static void delChannleLoginRet() {
		prefs().edit().clear().commit();
	}
}

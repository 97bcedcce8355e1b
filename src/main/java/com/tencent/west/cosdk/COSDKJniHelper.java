/*
 * Static bridge that forwards login, logout, pause, exit, payment and role-info requests to
 * COSDKApi. Each of these posts its SDK call to the UI thread of GameActivity.msActivity, so when
 * called from another thread the method returns before the SDK runs. One shared RoleInfo is filled
 * by setRoleInfo and sent with every pay call, so setRoleInfo must be posted before pay for a
 * payment to carry the current role and server. getChannelID and getCOSDKVersion instead run
 * synchronously on the caller's thread.
 */
package com.tencent.west.cosdk;

import android.util.Log;

import com.tencent.cosdk.api.COSDKApi;
import com.tencent.cosdk.api.RoleInfo;
import com.tencent.west.GameActivity;

public class COSDKJniHelper {
	/**
	 * Shared role state, written only by setRoleInfo's runnable and read by pay's runnable. Both
	 * run on the UI thread in posting order. Until setRoleInfo has run, pay sends a
	 * default-constructed RoleInfo.
	 */
	private static RoleInfo roleInfo = new RoleInfo();
	public static void login(final int platform) {
		GameActivity.msActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(GameActivity.S_LOGTAG, "COSDKApi login(): " + platform);
				// The int platform is passed as its decimal text, so 10001 becomes "10001".
				COSDKApi.login(platform+"");
			}
		});
	}

	public static void logout(final int platform) {
		GameActivity.msActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(GameActivity.S_LOGTAG, "COSDKApi logout(): " + platform);
				COSDKApi.logout(platform+"");
			}
		});
	}

	public static void pause() {
		GameActivity.msActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(GameActivity.S_LOGTAG, "COSDKApi pause()");
				COSDKApi.pause();
			}
		});
	}

	public static void exit() {
		GameActivity.msActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(GameActivity.S_LOGTAG, "COSDKApi exit()");
				COSDKApi.exit();
			}
		});

	}

	/**
	 * The parameter order differs from the argument order of COSDKApi.pay below. server_secret and
	 * extinfo are forwarded but left out of the log line.
	 */
	public static void pay(final String pay_order, final String server_secret, final long pay_fee, final String product_code,
			final String product_name, final int product_count, final long product_price, final long pay_ratio,
			final int pay_model, final String pay_time, final String payPlatform,  final int gift_product_count, final String extinfo) {
		GameActivity.msActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String log_s = "";
				log_s += "pay_order:" + pay_order + " ";
				log_s += "pay_fee:" + pay_fee + " ";
				log_s += "product_code:" + product_code + " ";
				log_s += "product_name:" + product_name + " ";
				log_s += "product_count:" + product_count + " ";
				log_s += "product_price:" + product_price + " ";
				log_s += "pay_ratio:" + pay_ratio + " ";
				log_s += "pay_model:" + pay_model + " ";
				log_s += "pay_time:" + pay_time + " ";
				log_s += "payPlatform:" + payPlatform + " ";
				log_s += "gift_product_count:" + gift_product_count + " ";
				log_s += "roleInfo.server_id:" + roleInfo.server_id + " ";
				Log.e(GameActivity.S_LOGTAG, "COSDKApi pay(): " + log_s);
				// roleInfo is read when this runnable executes, not when pay is called, so a
				// setRoleInfo posted earlier has already been applied.
				COSDKApi.pay(pay_order, pay_fee, pay_model, pay_ratio, pay_time, product_code, product_name, product_price, product_count,
						gift_product_count, roleInfo, server_secret, extinfo, payPlatform);
			}
		});
	}

	/**
	 * All values are kept as strings, including level, VIP and balance, and are copied into the
	 * shared roleInfo on the UI thread.
	 */
	public static void setRoleInfo(final String user_roleid, final String user_rolename,
								   final String server_id, final String server_name,
								   final String user_lv, final String user_race,
								   final String user_party, final String user_vip, final String user_blance) {
		GameActivity.msActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String log_s = "";
				log_s += "user_roleid:" + user_roleid + " ";
				log_s += "user_rolename:" + user_rolename + " ";
				log_s += "server_id:" + server_id + " ";
				log_s += "server_name:" + server_name + " ";
				log_s += "user_lv:" + user_lv + " ";
				log_s += "user_race:" + user_race + " ";
				log_s += "user_party:" + user_party + " ";
				log_s += "user_vip:" + user_vip + " ";
				log_s += "user_blance:" + user_blance + " ";
				Log.e(GameActivity.S_LOGTAG, "COSDKApi setRoleInfo()"+ log_s);
				// The copies into the shared object come before COSDKApi.setRoleInfo, so later pay
				// calls send the same role and server values.
				roleInfo.server_id = server_id;
				roleInfo.server_name = server_name;
				roleInfo.user_blance = user_blance;
				roleInfo.user_lv = user_lv;
				roleInfo.user_party = user_party;
				roleInfo.user_race = user_race;
				roleInfo.user_roleid = user_roleid;
				roleInfo.user_rolename = user_rolename;
				roleInfo.user_vip = user_vip;
				COSDKApi.setRoleInfo(roleInfo);

			}
		});
	}
	
	/**
	 * Logs the SDK version as a side effect, then returns the channel ID directly, without posting
	 * to the UI thread.
	 */
	public static String getChannelID() {
		Log.e(GameActivity.S_LOGTAG, "COSDKApi getChannelID()");
		getCOSDKVersion();
		return COSDKApi.getChannelID();
	}
	
	/**
	 * Calls COSDKApi.getCOSDKVersion twice: once for the log line and once for the return value.
	 */
	public static String getCOSDKVersion() {
		Log.e(GameActivity.S_LOGTAG, "COSDKApi getCOSDKVersion()" + COSDKApi.getCOSDKVersion());
		return COSDKApi.getCOSDKVersion();
	}
}

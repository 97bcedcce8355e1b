/*
 * Stand-in for the Baidu game SDK, a sign-in, billing and ad service that can't be had here. It
 * signs in a local player with a new token at each login, and bills nothing: pay answers unpaid
 * (-31). Only a test's own answerNext* call makes a call answer another code.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {

	private static final String TAG = "BDGameSDK";
	private static final int UNPAID = -31;

	private static BDGameSDKSetting sSetting;
	private static int sNextInitCode = 0;
	private static int sNextLoginCode = 0;
	private static int sNextPayCode = UNPAID;
	private static int sAccount = 1;
	private static String sUid;
	private static String sToken;
	private static IResponse<Void> sSessionInvalidListener;
	private static IResponse<Void> sChangeAccountListener;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		sSetting = setting;
		int code = sNextInitCode;
		sNextInitCode = 0;
		Log.i(TAG, "init " + setting + " answers " + code);
		response.onResponse(code, "init", null);
	}

	public static BDGameSDKSetting getSetting() {
		return sSetting;
	}

	public static void answerNextInit(int code) {
		sNextInitCode = code;
	}

	public static void answerNextLogin(int code) {
		sNextLoginCode = code;
	}

	public static void answerNextPay(int code) {
		sNextPayCode = code;
	}

	private static void signIn() {
		sUid = "user" + sAccount;
		sToken = UUID.randomUUID().toString();
	}

	public static void login(IResponse<Void> response) {
		int code = sNextLoginCode;
		sNextLoginCode = 0;
		if (code == 0) {
			signIn();
		}
		Log.i(TAG, "login answers " + code);
		response.onResponse(code, code == 0 ? "login succeeded" : "login failed", null);
	}

	public static boolean isLogined() {
		return sUid != null;
	}

	public static String getLoginUid() {
		return sUid;
	}

	public static String getLoginAccessToken() {
		return sToken;
	}

	public static void logout() {
		sUid = null;
		sToken = null;
	}

	public static void destroy() {
		Log.i(TAG, "destroy");
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		int code = sNextPayCode;
		sNextPayCode = UNPAID;
		Log.i(TAG, "pay " + order + " answers " + code);
		response.onResponse(code, code == UNPAID ? "unpaid" : "pay", order);
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sSessionInvalidListener = listener;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		sChangeAccountListener = listener;
	}

	/**
	 * What the SDK does when the player's session expires.
	 */
	public static void expireSession() {
		logout();
		sSessionInvalidListener.onResponse(0, "session invalid", null);
	}

	/**
	 * What the SDK does when the player switches account in its floating window.
	 */
	public static void changeAccount() {
		sAccount++;
		signIn();
		sChangeAccountListener.onResponse(0, "account changed", null);
	}
}

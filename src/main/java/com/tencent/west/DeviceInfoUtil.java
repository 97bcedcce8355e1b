/*
 * Lazily reads and caches the Wi-Fi MAC address and ANDROID_ID using a context stored by
 * initContext, which must be called before either getter.
 */
package com.tencent.west;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

public class DeviceInfoUtil {

	private static Context context = null;
	private static String imei = null;
	
	private static String macAddress = null;
	
	private static String androidID = null;
	
	public static void initContext(Context ctx)
	{
		context = ctx;
	}
	public static String getMacAddress() {
		// Only a non-empty value counts as cached; a null or empty result is looked up again on
		// the next call.
		if (macAddress != null && macAddress.length() > 0) {
			return macAddress;
		}
		try {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			macAddress = wifi.getConnectionInfo().getMacAddress();
			return macAddress;
		}
		catch (Exception ex) {
			// Without initContext, context is null and the exception lands here, so the method
			// returns null.
			ex.printStackTrace();
			return null;
		}
	}
	
	public static String getAndroidID() {
		if (androidID != null && androidID.length() > 0) {
			return androidID;
		}
		try {
			androidID = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			return androidID;
		} catch (Exception  ex) {
			ex.printStackTrace();
			return null;
		}
	}


}

/*
 * Classifies the device's active network into one of three states, read from ConnectivityManager
 * on each call, and registers or removes a receiver for connectivity-change broadcasts on the
 * Context given at construction.
 */
package com.tencent.west;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the native game reads it. Native code gets only the ordinal, so the order of
 * NetworkStatus must not change.
 */
public class Reachability {

	public enum NetworkStatus {
		NotReachable,
		ReachableViaWiFi,
		ReachableViaWWAN
	}

	private Context mContext;

	public Reachability(Context context) {
		mContext = context;
	}

	public NetworkStatus GetState() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, and a network that is still connecting is not connected,
		// so both count as unreachable.
		if (info == null || !info.isConnected()) {
			return NetworkStatus.NotReachable;
		}
		// Any connected type other than Wi-Fi, such as mobile or Ethernet, is reported as WWAN.
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkStatus.ReachableViaWiFi;
		}
		return NetworkStatus.ReachableViaWWAN;
	}

	public void AddReceiver(BroadcastReceiver receiver) {
		mContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void DelReceiver(BroadcastReceiver receiver) {
		mContext.unregisterReceiver(receiver);
	}
}

/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): reads the channel's
 * key=value config, assets/cosdk.cfg.
 */
package com.tencent.cosdk.framework.config;

import android.content.Context;

import com.tencent.cosdk.libware.tools.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigManager {

	private static final String CONFIG_FILE = "cosdk.cfg";

	/**
	 * Returns null when the key or the file is missing.
	 */
	public static String readValueByKey(Context context, String key) {
		Properties config = new Properties();
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			config.load(in);
		} catch (IOException e) {
			Logger.e("cannot read " + CONFIG_FILE + ": " + e);
		}
		return config.getProperty(key);
	}
}

/*
 * Loads the settings file once, on the first getInstance call, into a Properties table that every
 * getter afterwards only reads.
 */
package com.solvolia.utility;

import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * The adapter's settings, read once from appconfig.properties on the class path. A missing key
 * reads as null.
 */
public class AppConfig {
    private static final String CONFIG_FILE = "appconfig.properties";
    private final String logTag = "game config";
    private final Properties properties = new Properties();

    private AppConfig() {
        // When the file is not on the class path, the stream is null and load throws
        // NullPointerException. That exception is caught below, and every key then reads as null.
        try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
            properties.load(in);
        } catch (Exception e) {
            Log.e(logTag, "cannot read " + CONFIG_FILE, e);
        }
    }

    private static class ConfigHolder {
        static AppConfig instance = new AppConfig();
    }

    public static AppConfig getInstance() {
        return ConfigHolder.instance;
    }

    public String getConfigValue(String key) {
        return properties.getProperty(key);
    }

    public boolean isLandScape() {
        // Case is ignored: landscape or LANDSCAPE gives true, and any other value, or none, gives
        // false.
        return "landscape".equalsIgnoreCase(getConfigValue("orientation"));
    }

    public boolean getDebugMode() {
        // parseBoolean gives true only for "true" in any case; yes, 1 or a missing key all give
        // false.
        return Boolean.parseBoolean(getConfigValue("debug_mode"));
    }
}

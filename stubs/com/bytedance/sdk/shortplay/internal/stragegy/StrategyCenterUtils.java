// Stand-in for the ShortPlay (PSSDK) SDK's cloud strategy store (not served here): called members only.
package com.bytedance.sdk.shortplay.internal.stragegy;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Strategy values by key. The cloud that fills them is not served here: a value is the one put,
 * else the setting "pssdk.strategy.<key>" (a system property), else the caller's default. The
 * SDK's request host is the catalogue server, so "app_request_host" falls back to the
 * "catalogue.url" setting.
 */
public final class StrategyCenterUtils {
    private static final ConcurrentHashMap<String, String> VALUES = new ConcurrentHashMap<>();

    private StrategyCenterUtils() {}

    public static void put(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static String getString(String key, String defaultValue) {
        String value = VALUES.get(key);
        if (value == null) {
            value = System.getProperty("pssdk.strategy." + key);
        }
        if (value == null && "app_request_host".equals(key)) {
            value = System.getProperty("catalogue.url");
        }
        return value != null ? value : defaultValue;
    }

    /** The default also for a value that is no number. */
    public static long getLong(String key, long defaultValue) {
        String value = getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

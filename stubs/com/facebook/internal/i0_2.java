// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Small utilities of the SDK.
public final class i0_2 {
    private i0_2() {
    }

    // The app's label.
    public static String l(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    // SHA-256 of the value in hex, or null for null.
    public static String I(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String B(Map<?, ?> map) {
        return map.isEmpty() ? null : new JSONObject(map).toString();
    }

    // Whether the data processing options restrict sending; none are set.
    public static boolean v() {
        return false;
    }

    public static Map<String, Object> g(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    public static List<Object> f(JSONArray array) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.get(i));
        }
        return list;
    }

    // Adds attribution parameters; none are known here.
    public static void G(JSONObject params, Object attributionIdentifiers, Object anonymousId, boolean limitEventUsage, Context context) {
    }

    // Adds device info parameters; none are added here.
    public static void H(Context context, JSONObject params) {
    }
}

// Stand-in for the Pangle crypt component (not served here): called members only.
package com.bytedance.sdk.component.pglcrypt;

import android.util.Pair;

import org.json.JSONObject;

/**
 * The v4 cypher. Its native module is not served here, so both directions answer null, which the
 * callers take as "v4 not available" (the request then goes without v4).
 */
public final class MVCryptUtils {
    private static final MVCryptUtils INSTANCE = new MVCryptUtils();

    private MVCryptUtils() {}

    public static MVCryptUtils getInstance() {
        return INSTANCE;
    }

    /** (code, encrypted body); null when v4 is not available. */
    public Pair<Integer, Object> cypher4Encrypt(JSONObject body) {
        return null;
    }

    /** (code, plain text); null when v4 is not available. */
    public Pair<Integer, Object> cypher4Decrypt(String message) {
        return null;
    }
}

// Stand-in for the ShortPlay (PSSDK) SDK's request encryption helpers (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

/**
 * The SDK's key scheme is not served here, so there is no salt: with an empty salt NetClient
 * sends the plain JSON body, its own fallback when encryption is not available.
 */
public final class Encrypt {
    private Encrypt() {}

    public static String salt() {
        return "";
    }

    public static byte[] buildAesKey(String salt) {
        throw new UnsupportedOperationException("the SDK's AES key scheme is not available");
    }
}

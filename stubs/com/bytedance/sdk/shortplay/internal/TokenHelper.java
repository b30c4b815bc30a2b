// Stand-in for the ShortPlay (PSSDK) SDK's access token store (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

/** The access token the server gave, null until one is set. */
public final class TokenHelper {
    private static volatile String sToken;

    private TokenHelper() {}

    public static String getToken() {
        return sToken;
    }

    public static void setToken(String token) {
        sToken = token;
    }
}

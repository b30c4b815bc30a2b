// Stand-in for the ShortPlay (PSSDK) SDK's video player module (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

/** The player module is not served here, so it reports no version. */
public final class VodPlayerSDK {
    private VodPlayerSDK() {}

    public static String getVersion() {
        return "";
    }
}

// Stand-in for the drama SDK's secret signing (under an obfuscated outside-SDK name; not served here).
// Its scheme is not known, so it signs nothing: the SDK then finds no app secret and ends its init.
package com.facebook.appevents;

public final class SignatureHelper {
    private SignatureHelper() {
    }

    public static String sign(String secret, String b, String c) {
        throw new UnsupportedOperationException("the drama SDK's signing scheme is not available");
    }
}

// Stand-in for the drama SDK's secret signing (under an obfuscated outside-SDK name; not served here).
// Its scheme is not known: the signing secret is the app secret as given (the manifest's meta-data B and C
// are not read), which the catalogue server's stand-in checks signs with. The SDK reaches it only past its
// package check, which nothing but a test's own call (PackageChecker.markVerifiedForTest) passes.
package com.facebook.appevents;

public final class SignatureHelper {
    private SignatureHelper() {
    }

    public static String sign(String secret, String b, String c) {
        return secret;
    }
}

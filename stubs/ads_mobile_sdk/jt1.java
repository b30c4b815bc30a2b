// Stand-in for an obfuscated Google Mobile Ads SDK class (not served here): called members only.
package ads_mobile_sdk;

/** Keeps the last message sent to it. */
public class jt1 {
    public String message;

    public static void a(jt1 target, String message) {
        target.message = message;
    }
}

// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** Told of a finished signal request; without the SDK nothing is waiting for it. */
public class pz0 {
    public void a(String requestTag, request.RequestConfig config, boolean handled, String message, byte[] bytes) {
    }
}

// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** Log lines of the response processing. */
public final class AdResponseAdProcessCallback {
    private AdResponseAdProcessCallback() {
    }

    public static String f(Object processor, Object response) {
        return "Processing response " + response;
    }

    public static String g(Object processor, Object result) {
        return "Process result " + result;
    }

    public static String l(Object processor, Object response) {
        return "Response processed " + response;
    }
}

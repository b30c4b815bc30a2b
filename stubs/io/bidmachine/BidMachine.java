// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** Log lines and the bid-token call of the SDK. No token is made here: the callback hears failure. */
public final class BidMachine {
    private BidMachine() {
    }

    public static Object b(BidTokenCallback callback, Object context, AdPlacementConfig config) {
        callback.onFailure("BidMachine is not available");
        return null;
    }

    public static String h(Object name, Object values, Object callback) {
        return "Bid callback " + name;
    }
}

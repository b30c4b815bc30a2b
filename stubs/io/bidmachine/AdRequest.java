// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** An ad request; the static members give its log lines. No auction runs here: requests fail. */
public abstract class AdRequest<SelfType, UnifiedAdRequestParamsType> {
    public interface AdRequestListener {
        void onRequestSuccess(AdRequest request, results.AuctionResult result);

        void onRequestFailed(AdRequest request, errors.LoadError error);

        void onRequestExpired(AdRequest request);
    }

    public static String a(Object placementId, Object price) {
        return "Bid price for " + placementId + ": " + price;
    }

    public static String b(Object sdk, Object extension) {
        return "Request extension set";
    }

    public static String c() {
        return "Request start";
    }

    public static String f() {
        return "Request finished";
    }

    public static String h() {
        return "Request expired";
    }

    public static String l(Object networkConfig, Object name) {
        return "Network config " + name;
    }

    public static String n(Object sdk, Object signals, Object masker) {
        return "Masked signals set";
    }

    public void processApiRequestFail(Object failure) {
    }

    public void processApiRequestSuccess(Object response) {
    }
}

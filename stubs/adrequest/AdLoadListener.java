// Stand-in for the Google Mobile Ads request-configuration types (not served here): called members only.
package adrequest;

public interface AdLoadListener {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(AdRequestError adRequestError);
}

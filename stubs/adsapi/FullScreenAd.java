// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package adsapi;

/** An ad shown over the whole screen. */
public interface FullScreenAd {
    ResponseDetails getResponseInfo();

    void destroy();
}

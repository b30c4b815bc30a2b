// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.sdk;

/** Told the outcome of an ad-service load. */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}

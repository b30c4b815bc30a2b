// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.sdk;

/** An ad from the AppLovin ad service. */
public interface AppLovinAd {
    long getAdIdNumber();
}

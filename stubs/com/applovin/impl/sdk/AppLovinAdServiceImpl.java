// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/** The ad service's result hand-off to a load listener. */
public class AppLovinAdServiceImpl {
    public static void f(AppLovinAdServiceImpl service, AppLovinAd ad, AppLovinAdLoadListener listener) {
        listener.adReceived(ad);
    }

    public static void b(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(error.getCode());
    }
}

// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.sdk;

/** Told the outcome of a postback. */
public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}

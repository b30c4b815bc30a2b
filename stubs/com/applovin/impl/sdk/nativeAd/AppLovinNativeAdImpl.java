// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.sdk.AppLovinAd;

/** A native ad; none loads without the SDK. */
public class AppLovinNativeAdImpl {
}

// Stand-in for the ironSource SDK (not served here): called members only.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

/** Binds a native ad's assets to its views. */
public class AdapterNativeAdViewBinder {
}

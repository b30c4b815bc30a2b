// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.sdk;

/** Names of mediation providers. */
public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {
    }
}

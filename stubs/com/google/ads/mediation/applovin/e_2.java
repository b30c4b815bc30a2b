// Stand-in for the AppLovin adapter of Google mediation (not served here): called members only.
package com.google.ads.mediation.applovin;

/** Told when the AppLovin SDK has finished initializing for the adapter. */
public interface e_2 {
    void onInitializeSuccess();
}

// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation;

/** The reward of a rewarded ad. */
public interface MaxReward {
    String getLabel();

    int getAmount();
}

// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation;

/** Why a load or display failed. */
public interface MaxError {
    int getCode();

    String getMessage();
}

// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation;

/** The error every load of this stand-in ends with: no ad to fill the request. */
public final class NoFillError implements MaxError {
    public static final int NO_FILL = 204;

    @Override
    public int getCode() {
        return NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }
}

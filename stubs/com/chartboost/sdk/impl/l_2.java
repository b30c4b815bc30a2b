// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

/** An ad impression of the fullscreen ad screen; no Chartboost ad is shown here. */
public final class l_2 {
}

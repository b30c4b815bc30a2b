// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

/** An ad view. */
public class hh_2 {
}

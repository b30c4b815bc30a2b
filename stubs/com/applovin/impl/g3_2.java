// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** A loaded full-screen ad. */
public class g3_2 {
}

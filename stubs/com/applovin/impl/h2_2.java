// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** A pending entry handed to i2_2. */
public class h2_2 {
}

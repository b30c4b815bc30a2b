// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** An ad view refresh manager. */
public class i_2 {
}

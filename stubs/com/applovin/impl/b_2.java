// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** An ad the pre-cache holds. */
public class b_2 {
}

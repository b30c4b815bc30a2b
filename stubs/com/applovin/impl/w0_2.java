// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** An ad presentation step handed to a1_2. */
public class w0_2 {
}

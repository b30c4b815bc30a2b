// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.impl;

/** A state change of a fullscreen ad. */
public class r2_2 {
}

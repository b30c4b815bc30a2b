// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** A custom-tab session the SDK prepared. */
public class h1_2 {
}

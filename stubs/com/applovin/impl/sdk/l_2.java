// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk;

/** The SDK core. */
public class l_2 {
}

// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk.network;

/** A postback request. */
public class e_2 {
}

// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk.network;

/** A postback request for the dispatcher. */
public class d_2 {
}

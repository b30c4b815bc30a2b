// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.model;

// A bid payload.
public class b_2 {
}

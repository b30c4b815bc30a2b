// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.model;

// An advertisement payload.
public class i3_2 {
}

// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.load;

// An ad loader of the SDK; none loads an ad here.
public class j_2 {
}

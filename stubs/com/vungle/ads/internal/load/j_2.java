// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.load;

// An ad loader that takes the server's response.
public class j_2 {
}

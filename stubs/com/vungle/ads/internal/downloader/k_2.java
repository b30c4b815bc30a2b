// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.downloader;

// A download listener.
public class k_2 {
}

// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.downloader;

// The asset downloader. No assets are downloaded here.
public class h_2 {
    public static void a(k_2 listener, h_2 downloader, d_2 request) {
    }
}

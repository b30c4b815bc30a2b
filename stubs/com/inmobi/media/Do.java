// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

// An SDK background step; nothing runs without the SDK.
public class Do {
    public static void a(Do target) {
    }
}

// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

public class m3_2 {
    public static void a(V2 target, m3_2 value) {
    }
}

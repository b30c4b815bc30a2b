// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

public class ko_2 {
    public static void c(ko_2 target) {
    }
}

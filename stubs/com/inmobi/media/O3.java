// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import android.view.View;

public class O3 {
    public static void a(O3 target, View view) {
    }
}

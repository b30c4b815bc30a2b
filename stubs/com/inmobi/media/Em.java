// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import android.view.View;

public class Em {
    public static void a(Fm target, View view) {
    }
}

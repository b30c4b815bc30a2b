// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import android.widget.ImageView;

import kotlin.Pair;

// Loads an ad image into a view. No ad images are served here, so the view is left as it is.
public class Kj {
    public static void a(Nj source, ImageView view, Pair<?, ?> size) {
    }
}

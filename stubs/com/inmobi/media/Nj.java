// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import android.view.View;

import com.inmobi.media.ads.network.inmobiJson.model.Image;

// A native ad asset view.
public class Nj {
    public static void a(Nj target, Image image, View view) {
    }
}

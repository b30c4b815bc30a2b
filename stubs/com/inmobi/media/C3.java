// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

// An ad view step: clicks and layout of its container.
public class C3 {
    public static void a(C3 target, View view) {
    }

    public static void a(C3 target, ViewGroup container, Mo state) {
    }
}

// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.ui.view;

// Told of a touch at a point of an ad view.
public interface b_2 {
    void a(float x, float y);
}

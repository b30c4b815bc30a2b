package androidx.recyclerview.widget;

import ads.director.AdEventListener2;

import app.drama.ui.ViewPagerForYouFragment;
import app.slider.SliderPageListener;

/**
 * Ad callbacks by kind: 7 ends the For You scroll ad request of the given token. A fragment in the
 * background keeps the request, marked paused, and finishes it in onResume.
 */
public final class c_2 implements AdEventListener2 {
    public final Object a;
    public final long b;
    public final int c;

    public c_2(Object a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onAdFinished() {
        switch (c) {
            default:
                ViewPagerForYouFragment fragment = (ViewPagerForYouFragment) ((SliderPageListener) a).target;
                if (fragment.isResumed()) {
                    fragment.finishScrollAdRequest(b, "ad_finished");
                } else if (fragment.scrollAdState.matchesId(b)) {
                    fragment.scrollAdState.paused = true;
                }
        }
    }
}

// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

/** A touch listener; kind 4 swallows every touch so the view under it cannot be swiped. */
public class u_2 implements View.OnTouchListener {
    private final int kind;

    public u_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return kind == 4;
    }
}

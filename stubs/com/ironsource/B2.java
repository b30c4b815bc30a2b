// Stand-in for the ironSource SDK (not served here): called members only.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

/** An ad container view; Q() adds a view with its layout params. */
public class B2 extends FrameLayout {
    public B2(android.content.Context context) {
        super(context);
    }

    public static void Q(B2 container, View view, FrameLayout.LayoutParams params) {
        if (view != null) {
            if (params != null) {
                container.addView(view, params);
            } else {
                container.addView(view);
            }
        }
    }
}

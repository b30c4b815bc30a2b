/*
 * A plain view that keeps its ancestors from intercepting any touch stream it receives.
 */
package com.telterel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ProgressBarMaskView extends View {

    public ProgressBarMaskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Requested on every dispatched event, so no parent can take over the gesture partway
        // through.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(motionEvent);
    }

}

/*
 * On every touch event it dispatches, this view asks its parent to stop intercepting, so gestures
 * starting over it stay with it.
 */
package com.telrazo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressBarMaskView extends View {
    public ProgressBarMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }
}

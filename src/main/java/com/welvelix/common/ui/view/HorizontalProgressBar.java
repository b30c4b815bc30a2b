package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ProgressBar;

/**
 * Thin horizontal progress bar from 0 to 100.
 */
public class HorizontalProgressBar extends ProgressBar {
    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** With true the bar is clipped to a rectangle with fully rounded ends. */
    public void setUseRoundRect(boolean useRoundRect) {
        setOutlineProvider(useRoundRect ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight() / 2f);
            }
        } : ViewOutlineProvider.BACKGROUND);
        setClipToOutline(useRoundRect);
    }
}

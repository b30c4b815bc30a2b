package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the whole seconds left of a countdown.
 */
public class CountDownView extends AppCompatTextView {
    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Seconds are rounded up, so 2 001 ms left shows 3. */
    public void setRemainingMillis(long remainingMillis) {
        long seconds = (Math.max(0L, remainingMillis) + 999L) / 1000L;
        setText(String.valueOf(seconds));
    }
}

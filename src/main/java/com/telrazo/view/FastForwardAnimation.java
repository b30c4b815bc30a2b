/*
 * A fast-forward indicator that inflates a speed label and two triangle images into itself and
 * hides itself on request; hideRunnable wraps hideAnimation so a hide can be posted to the handler
 * for later.
 */
package com.telrazo.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import one.drama.shorts.R;

public class FastForwardAnimation extends LinearLayout {

    public final TextView speedText;
    public final ImageView firstTriangle;
    public final ImageView secondTriangle;
    public final Handler handler;
    public final Runnable hideRunnable = () -> {
        hideAnimation();
    };

    public FastForwardAnimation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.animation_fast_forward, this, true);
        speedText = rootView.findViewById(R.id.tv_speed);
        firstTriangle = rootView.findViewById(R.id.first_triangle);
        secondTriangle = rootView.findViewById(R.id.second_triangle);
        // The no-arg Handler binds to the looper of the thread that builds the view.
        handler = new Handler();
    }

    public void setSpeedText(String speed) {
        speedText.setText(speed);
    }

    public final void hideAnimation() {
        setVisibility(GONE);
        // Removing any pending hideRunnable keeps a previously scheduled hide from running again
        // after this immediate one.
        handler.removeCallbacks(hideRunnable);
    }
}

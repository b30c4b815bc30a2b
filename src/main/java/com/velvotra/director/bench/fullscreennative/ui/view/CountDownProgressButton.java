/*
 * Compound view that inflates its own layout and shows a circular progress ring for a count-down.
 * The skip label starts invisible, the icon starts gone, and one click listener is bound to this
 * button.
 */
package com.velvotra.director.bench.fullscreennative.ui.view;

import A4.CountDownClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.CircularProgressBar;

public class CountDownProgressButton extends FrameLayout {
    /**
     * Set by the owning activity through setCallback; the interface declares no methods here.
     */
    public CountDownCallback callback;
    public boolean countingDown;
    public CountDownTask countDownTask;
    public final ImageView iconView;
    public final CircularProgressBar progressBar;
    public final TextView skipText;

    public interface CountDownCallback {
    }

    public CountDownProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(2131559134, this);
        this.skipText = (TextView) view.findViewById(2131363887);
        this.progressBar = (CircularProgressBar) view.findViewById(2131363296);
        this.iconView = (ImageView) view.findViewById(2131362892);
        this.progressBar.setIndeterminate(false);
        // The ring is determinate, so its progress values run from 0 to 100.
        this.progressBar.setMax(100);
        this.skipText.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.iconView.setVisibility(View.GONE);
        // A click anywhere on the inflated layout goes to a single listener bound to this button.
        view.setOnClickListener(new CountDownClickListener(this, 4));
    }

    public void setCallback(CountDownCallback callback) {
        this.callback = callback;
    }
}

/*
 * Top bar of the app-open screen. It inflates a layout with a title, an icon, a skip control and a
 * spinning progress ring, and wires one clickable child to a handler bound to this bar. Each new
 * instance also starts a background thread with the context.
 */
package com.velvotra.director.bench.fullscreennative.ui.view;

import A4.TopBarClickHandler;

import A6.ContextRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.CircularProgressBar;

public class NativeAppOpenTopBar extends FrameLayout {
    public static final int INITIAL_STATE = 0;
    public TopBarCallback callback;
    public boolean countingDown;
    public final ImageView iconView;
    public final CircularProgressBar progressBar;
    public final View skipView;
    public final TextView titleText;

    public interface TopBarCallback {
    }

    public NativeAppOpenTopBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(2131559152, this);
        this.skipView = view.findViewById(2131362197);
        this.progressBar = (CircularProgressBar) view.findViewById(2131363296);
        this.iconView = (ImageView) view.findViewById(2131362877);
        this.titleText = (TextView) view.findViewById(2131363745);
        // The ring is indeterminate here, unlike the count-down ring, so it spins without a
        // progress value; NativeAppOpenActivity hides skip and shows this ring again when an ad is
        // shown.
        this.progressBar.setIndeterminate(true);
        this.skipView.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        view.findViewById(2131364027).setOnClickListener(new TopBarClickHandler(this, 1));
        // Every constructed bar starts a new thread, so any view work inside the runnable has to
        // be posted back to the main thread.
        new Thread(new ContextRunnable(5, this, context)).start();
    }

    public void setCallback(TopBarCallback callback) {
        this.callback = callback;
    }
}

package com.welvelix.common.ui.torvetor;

import res.ToggleButtonStyleable;
import app.drama.ui.SwitchClickListener;
import one.drama.shorts.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import db.AdsUtils;
import db.DensityUtils;

/**
 * A view shown like toggle button row use on the Setting. Include track and thumb bg.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ThinkToggleButton extends FrameLayout {

    public final ImageView thumbView;
    public final ImageView trackView;
    public final int onThumbColor;   // Is on, the thumb view color
    public final int onTrackColor;   // Is on, the track view color
    public final int offThumbColor;  // Is off, the thumb view color
    public final int offTrackColor;  // Is off, the track view color

    public boolean checked = false;
    public boolean animating = false;

    public ToggleListener listener;

    // Called after checked already holds the new state.
    public interface ToggleListener {
        void onCheckedChanged(ThinkToggleButton button, boolean checked);
    }

    public ThinkToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.view_thinkitem_toggle_button, this);

        trackView = findViewById(R.id.iv_track);
        thumbView = findViewById(R.id.iv_thumb);
        // A click asks the row's listener, then flips the state.
        setOnClickListener(new SwitchClickListener(this, 11));

        // Style indices: 0 is the off track, 1 the on track, 2 the off thumb and 3 the on thumb.
        // Each falls back to a color resource. The finally block recycles the array even if a
        // lookup throws.
        TypedArray a = context.obtainStyledAttributes(attrs, ToggleButtonStyleable.ThinkToggleButton, 0, 0);
        try {
            onThumbColor = a.getColor(3, ContextCompat.getColor(getContext(), R.color.think_toggle_button_on_thumb));
            offThumbColor = a.getColor(2, ContextCompat.getColor(getContext(), R.color.think_toggle_button_off_thumb));
            onTrackColor = a.getColor(1, ContextCompat.getColor(getContext(), R.color.think_toggle_button_on_track));
            offTrackColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.think_toggle_button_off_track));
        } finally {
            a.recycle();
        }
        // A tap flips the button, unless the item's listener vetoes it.
        setOnClickListener(new app.drama.ui.SwitchClickListener(this, 11));
    }

    public final void setOff(boolean isAnimated) {
        if (isAnimated) {

            // An animated call is dropped while another animation runs. animating only turns true
            // in onAnimationStart, not when the animation is requested.
            if (animating) {
                return;
            }

            // Colors switch at once. Only the thumb position is animated.
            thumbView.setColorFilter(offThumbColor, PorterDuff.Mode.SRC_IN);          // change thumb color to off
            trackView.setColorFilter(offTrackColor, PorterDuff.Mode.SRC_IN);          // change track color to off

            // The off position is 2dp from the left, or 18dp in RTL, so the thumb travels 16dp
            // over 150 ms. x() is an absolute target, so repeated calls do not add up.
            thumbView.animate().x(AdsUtils.isRtl(getContext()) ? DensityUtils.dpToPx(18.0F) : DensityUtils.dpToPx(2.0F)).setDuration(150).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    // In the animated path, checked and the listener change only when the
                    // animation ends.
                    checked = false;

                    if (listener != null) {
                        listener.onCheckedChanged(ThinkToggleButton.this, checked);
                    }
                }
            }).start();
        } else {
            thumbView.setColorFilter(offThumbColor, PorterDuff.Mode.SRC_IN);          // change thumb color to off
            trackView.setColorFilter(offTrackColor, PorterDuff.Mode.SRC_IN);          // change track color to off
            // If an animation is running, cancelling it runs its onAnimationEnd, which reports
            // that animation's state first. The lines below then overwrite it. animating is reset
            // here in case no callback runs.
            thumbView.animate().cancel();
            animating = false;

            thumbView.setX(AdsUtils.isRtl(getContext()) ? DensityUtils.dpToPx(18.0F) : DensityUtils.dpToPx(2.0F));
            checked = false;
            // The listener is notified on every call, even if the button was already off.
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    public final void setOn(boolean isAnimated) {
        if (isAnimated) {

            if (animating) {
                return;
            }

            thumbView.setColorFilter(onThumbColor, PorterDuff.Mode.SRC_IN);       // change thumb color to on
            trackView.setColorFilter(onTrackColor, PorterDuff.Mode.SRC_IN);       // change track color to on
            // The on position mirrors setOff: 18dp from the left, or 2dp in RTL.
            thumbView.animate().x(AdsUtils.isRtl(getContext()) ? DensityUtils.dpToPx(2.0F) : DensityUtils.dpToPx(18.0F)).setDuration(150).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    checked = true;
                    if (listener != null) {
                        listener.onCheckedChanged(ThinkToggleButton.this, checked);
                    }
                }
            }).start();
        } else {
            thumbView.setColorFilter(onThumbColor, PorterDuff.Mode.SRC_IN);       // change thumb color to on
            trackView.setColorFilter(onTrackColor, PorterDuff.Mode.SRC_IN);       // change track color to on
            thumbView.animate().cancel();
            animating = false;

            // Jumps straight to the end position with no animation.
            thumbView.setX(AdsUtils.isRtl(getContext()) ? DensityUtils.dpToPx(2.0F) : DensityUtils.dpToPx(18.0F));
            checked = true;

            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }


    public void setThinkToggleButtonListener(ToggleListener listener) {
        this.listener = listener;
    }
}

/*
 * Draws a bottom-aligned seek bar with a centred "current | total" time tip above it, and passes
 * the bar's callbacks on to one outside listener. The view stays invisible until a maximum or a
 * progress value is first set. During a user drag, mDragging is set, the tip is shown and
 * setProgressSeconds ignores playback updates. On release the tip hides at once, but the bar's
 * drag look clears only one second later, through a main-looper Handler message that detaching
 * from the window cancels.
 */
package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.internal.UIUtils;

/**
 * 自定义进度条
 */
public class PSVideoProgressBar extends FrameLayout implements Handler.Callback{

    private PSSeekBar seekBar;
    private LinearLayout dragTipLayout;
    private PSSeekBar.OnSeekBarChangeListener seekBarChangeListener;
    private TextView currentTV,totalTV;
    private boolean mDragging;
    private static final int WHAT_SHOW_DRAG_FALSE = 1;
    /**
     * Bound to the main looper with this view as callback, so the delayed drag-state reset runs on
     * the UI thread in handleMessage.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    public PSVideoProgressBar(@NonNull Context context) {
        super(context);
        init();
    }

    public PSVideoProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PSVideoProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Hidden until setMaxSeconds or setProgressSeconds makes it visible, so the bar never
        // shows before any time has been set.
        setVisibility(INVISIBLE);
        dragTipLayout = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // The 120dp bottom margin lifts the tip clear of the 40dp seek bar, which is also
        // bottom-aligned.
        params.bottomMargin = UIUtils.dp2Px(getContext(),120);
        dragTipLayout.setGravity(Gravity.CENTER);
        dragTipLayout.setOrientation(LinearLayout.HORIZONTAL);
        dragTipLayout.setVisibility(GONE);
        addView(dragTipLayout,params);

        currentTV = new TextView(getContext());
        LinearLayout.LayoutParams currentParams = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        // The current and total labels have equal weight, so the divider between them stays
        // horizontally centred whatever the text widths.
        currentParams.weight = 1;
        currentTV.setGravity(Gravity.RIGHT);
        currentTV.setTextColor(Color.WHITE);
        currentTV.setTextSize(22f);
        dragTipLayout.addView(currentTV,currentParams);

        TextView divider = new TextView(getContext());
        divider.setPadding(UIUtils.dp2Px(getContext(),14),0,UIUtils.dp2Px(getContext(),14),0);
        divider.setText("|");
        int white60 = Color.parseColor("#99FFFFFF");
        divider.setTextColor(white60);
        divider.setTextSize(22f);
        dragTipLayout.addView(divider,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        totalTV = new TextView(getContext());
        totalTV.setGravity(Gravity.LEFT);
        totalTV.setTextColor(white60);
        totalTV.setTextSize(22f);
        LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        tParams.weight = 1;
        dragTipLayout.addView(totalTV,tParams);


        seekBar = new PSSeekBar(getContext());
        LayoutParams seekBarParams = new LayoutParams(LayoutParams.MATCH_PARENT,UIUtils.dp2Px(getContext(),40));
        seekBarParams.gravity = Gravity.BOTTOM;
        seekBarParams.leftMargin = seekBarParams.rightMargin = UIUtils.dp2Px(getContext(),24);
        // Added after the tip layout, so this FrameLayout draws the bar above it where they
        // overlap.
        addView(seekBar,seekBarParams);

        seekBar.setSeekBarChangeListener(new PSSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                // Only user-driven changes refresh the tip, while programmatic progress still
                // reaches the outside listener below.
                if (fromUser){
                    updateSeekTip(progress);
                }
                if (seekBarChangeListener != null){
                    seekBarChangeListener.onProgressChanged(progress,fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(PSSeekBar psSeekBar) {
                mDragging = true;
                dragTipLayout.setVisibility(VISIBLE);
                // Fills the tip from the current position so it shows a time before the finger
                // moves.
                updateSeekTip(psSeekBar.getProgress());
                showDragState(true);
                if (seekBarChangeListener != null){
                    seekBarChangeListener.onStartTrackingTouch(psSeekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(PSSeekBar psSeekBar) {
                mDragging = false;
                dragTipLayout.setVisibility(GONE);
                // The tip disappears at once, but the bar's drag look is cleared by handleMessage
                // one second after release.
                mHandler.sendEmptyMessageDelayed(WHAT_SHOW_DRAG_FALSE,1000);
                if (seekBarChangeListener != null){
                    seekBarChangeListener.onStopTrackingTouch(psSeekBar);
                }
            }
        });
    }

    private void updateSeekTip(long progress) {
        // Zero-pads the first two elements of second2MS's result to two digits and joins them with
        // ':'. If it returns {3, 7}, the text is "03:07"; a first element of 123 stays "123".
        long[] times = UIUtils.second2MS(progress);
        StringBuilder builder = new StringBuilder();
        if (times[0] <= 9){
            builder.append(0);
        }
        builder.append(times[0]).append(":");
        if (times[1] > 9){
            builder.append(times[1]);
        }else {
            builder.append(0).append(times[1]);
        }
        currentTV.setText(builder.toString());
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == WHAT_SHOW_DRAG_FALSE){
            showDragState(false);
        }
        // Returning false passes the message on to the Handler's own handleMessage, which a plain
        // Handler leaves empty.
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending drag-state reset so it cannot reach the bar after the view has left
        // the window.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setMaxSeconds(int seconds){
        // Sets the bar's range in seconds, and the total label gets the same two-digit format as
        // the tip.
        seekBar.setMax(seconds);
        long[] times = UIUtils.second2MS(seconds);
        StringBuilder builder = new StringBuilder();
        if (times[0] <= 9){
            builder.append(0);
        }
        builder.append(times[0]).append(":");
        if (times[1] > 9){
            builder.append(times[1]);
        }else {
            builder.append(0).append(times[1]);
        }
        totalTV.setText(builder.toString());
        if (getVisibility() != VISIBLE){
            setVisibility(VISIBLE);
        }
    }

    public void setProgressSeconds(int seconds){
        // While the user drags, playback positions are dropped so they cannot pull the thumb away
        // from the finger. Passing fromUser false also leaves the tip unchanged.
        if (!mDragging) {
            seekBar.setProgress(seconds, false);
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
        }
    }

    public void setSeekBarChangeListener(PSSeekBar.OnSeekBarChangeListener onSeekBarChangeListener){
        this.seekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * @param enable true表示此刻是拖拽状态
     */
    public void showDragState(boolean enable){
        if (seekBar == null){
            return;
        }
        seekBar.setDragging(enable);
    }
}

/*
 * A RecyclerView that can decline to intercept touches. When a callback is set,
 * onInterceptTouchEvent reads the fragment from it. While that fragment has a current group and
 * reports a failed status, it returns false, which leaves the touch to child views. In every other
 * case it defers to RecyclerView's normal interception.
 */
package com.telterel.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import shortslist.TelteRelListAdapter;
import alrolix.TelteRelListFragment;

import slider.InterceptCallback;

public class OuterRecyclerView extends RecyclerView {
    public InterceptCallback callback;

    public OuterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        InterceptCallback callback = this.callback;
        if (callback != null) {
            // The callback must be a TelteRelListAdapter; any other InterceptCallback throws
            // ClassCastException here.
            TelteRelListFragment fragment = ((TelteRelListAdapter)callback).fragment;
            // A null fragment on the adapter throws NullPointerException here. A null currentGroup
            // falls through to normal interception.
            if (fragment.currentGroup != null && fragment.isCurrentStatusFailed()) {
                return false;
            }
        }

        return super.onInterceptTouchEvent(e);
    }

    /**
     * Pass null to turn the check off; onInterceptTouchEvent then always defers to RecyclerView.
     */
    public void setCallback(InterceptCallback callback) {
        this.callback = callback;
    }
}

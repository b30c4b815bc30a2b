package com.telterel.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

// A horizontal list inside a ViewPager2 page: while the user drags it sideways, the pager is
// kept from taking the gesture.
public class RecyclerViewOnViewPager2 extends RecyclerView {
    private final int touchSlop;
    private float startX;
    private float startY;

    public RecyclerViewOnViewPager2(Context context) {
        this(context, null);
    }

    public RecyclerViewOnViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = e.getX();
                startY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - startX);
                float dy = Math.abs(e.getY() - startY);
                if (dx > touchSlop || dy > touchSlop) {
                    // Sideways drags stay with this list; vertical ones go back to the parents.
                    getParent().requestDisallowInterceptTouchEvent(dx > dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}

/*
 * A RecyclerView for use inside a ViewPager2 that decides per gesture whether the parent may
 * intercept. It blocks interception on touch down and keeps blocking while the finger has moved
 * more vertically than horizontally. It releases interception on lift.
 */
package com.telrazo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.AppLogger2;

public class RecyclerViewInViewPager2 extends RecyclerView {

    public static final AppLogger2 logger = new AppLogger2("RecyclerViewInViewPager2");

    /**
     * Touch-down coordinates, reset to 0 on ACTION_UP.
     */
    public float startX = 0f;
    public float startY = 0f;

    public RecyclerViewInViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // 按下的时候不允许父类拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                logger.debug("***&&: start x: " + startX + ", start y: " + startY);
                break;
            case MotionEvent.ACTION_MOVE:
                float suggestX = ev.getX();
                float suggestY = ev.getY();
                double dx = Math.abs(startX - suggestX);
                double dy = Math.abs(startY - suggestY);
                // distance is only logged; the decision uses dx and dy alone.
                double distance = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
                logger.debug("***&&: dx: " + dx + ", dy: " + dy + ", distance: " + distance);
                // 竖向滑动大于横向滑动时不允许父类拦截事件，否则允许
                getParent().requestDisallowInterceptTouchEvent(dx < dy);
                break;
            case MotionEvent.ACTION_UP:
                // 抬起的时候允许父类拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                startX = 0f;
                startY = 0f;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

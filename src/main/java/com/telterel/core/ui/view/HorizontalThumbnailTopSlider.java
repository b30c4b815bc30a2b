/*
 * Shows a paged carousel of DramaItem thumbnails with a MagicIndicator strip above it. The
 * constructor inflates the layout and builds a ContentAdapter over this view. It then wires a
 * CommonNavigator into the indicator and attaches the adapter, a page listener and a touch
 * listener to the ViewPager2. setData replaces the adapter's list, refreshes both the pager
 * adapter and the navigator adapter, jumps to page 4000 and calls start. start and stop post or
 * cancel autoScrollRunnable on a main-thread Handler, with a five-second delay.
 */
package com.telterel.core.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.feedback.ContentAdapter;

import app.slider.Delegate;
import app.slider.SliderPageListener;
import app.slider.SliderPagerAdapter;
import app.slider.SlideDataSource;
import app.slider.DisallowInterceptTouchListener;

import java.util.List;

import app.lifecycle.AppLogger2;

import app.model.DramaItem;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import one.drama.shorts.R;

import viewtasks.ViewRunnable;

public class HorizontalThumbnailTopSlider extends FrameLayout implements SlideDataSource {
    public static final AppLogger2 LOG = new AppLogger2("TopSlider");

    public final Context context;
    public final ViewPager2 viewPager;
    public final ContentAdapter adapter;
    public final MagicIndicator indicator;
    public CommonNavigator navigator;
    public final Handler handler;
    public final TextView titleView;
    public final LinearLayout categoryContainer;
    public int currentPosition = 0;
    public boolean isUserTouching = false;
    public boolean isAutoScrolling = false;
    public Delegate callback;
    /**
     * Built with this view; start posts it and stop cancels it, and both use the same instance so
     * removeCallbacks can match it.
     */
    public final ViewRunnable autoScrollRunnable = new ViewRunnable(this, 6);

    public HorizontalThumbnailTopSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.horizontal_thumbnail_top_slider, this, true);

        this.context = context;
        // Bound to the main looper, so the posted runnable always runs on the UI thread whichever
        // thread calls start.
        this.handler = new Handler(Looper.getMainLooper());

        titleView = rootView.findViewById(R.id.tv_title);
        categoryContainer = rootView.findViewById(R.id.ll_category_container);

        adapter = new ContentAdapter(this, 1);

        indicator = rootView.findViewById(R.id.indicator);
        // Must run before setNavigator, because navigator is null until setupCommonNavigator
        // assigns it.
        setupCommonNavigator(context);
        indicator.setNavigator(navigator);

        viewPager = rootView.findViewById(R.id.vp2);
        viewPager.setAdapter(adapter);
        // The listener is built with this view; getChildAt(0) is the RecyclerView that ViewPager2
        // creates internally.
        viewPager.registerOnPageChangeCallback(new SliderPageListener(this, 0));
        ((RecyclerView)viewPager.getChildAt(0)).addOnItemTouchListener(new DisallowInterceptTouchListener(0));
    }

    private void setupCommonNavigator(Context context) {
        navigator = new CommonNavigator(context);
        navigator.setAdapter(new SliderPagerAdapter(this, 0));
    }

    @Override
    public final boolean hasData() {
        // A null list and an empty list both count as no data.
        List infoList = (List)adapter.data;
        return infoList != null &&
                !infoList.isEmpty();
    }

    @Override
    public final void stop() {
        // Clears both the pending runnable and the flag, so a later start begins a fresh
        // five-second wait.
        handler.removeCallbacks(autoScrollRunnable);
        isAutoScrolling = false;
    }

    @Override
    public final void start() {
        // Removing first keeps at most one pending post, so repeated start calls restart the delay
        // instead of stacking.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, 5000L);
        isAutoScrolling = true;
    }

    @Override
    public void setCallback(Delegate listener) {
        this.callback = listener;
    }

    @Override
    public void setData(List<DramaItem> infoList) {
        // A null list throws NullPointerException here, before the adapter is touched.
        String logMessage = "setData > infoList.size(): " + infoList.size();
        LOG.debug(logMessage);

        // The list is stored as given and drives both adapters.
        this.adapter.data = infoList;
        this.adapter.notifyDataSetChanged();
        // navigator is set in the constructor, so this branch runs unless the public field was
        // later set to null; only then are the jump and start skipped.
        if (this.navigator != null) {
            this.navigator.getAdapter().notifyDataSetChanged();
            // Jumps straight to index 4000 with no animation, for every list size.
            viewPager.setCurrentItem(4000, false);
            // Auto-scroll starts on each setData call, even for a one-item list.
            start();
        }
    }
}

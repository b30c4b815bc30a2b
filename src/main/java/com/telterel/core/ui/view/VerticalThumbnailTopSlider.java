/*
 * Shows a centred, peeking carousel of DramaItem thumbnails with a MagicIndicator. The constructor
 * pads the pager's inner RecyclerView so neighbouring pages show beside a 198dp page, lets
 * children draw into that padding and installs a page transformer. setData resets scroll state,
 * swaps the list and toggles the indicator. It then posts a start position that is a multiple of
 * the list size. start and stop act only when more than one item is loaded, posting or cancelling
 * autoScrollRunnable three seconds out on a main-thread Handler. scaleVisiblePages shrinks and
 * fades each visible page by its distance from the centre.
 */
package com.telterel.core.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.feedback.ContentAdapter;

import app.core.DispatchRunnable3;

import app.misc.AppConstants;
import app.misc.DimensionUtils;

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

import app.callbacks.MultiDispatchHandler;

import viewtasks.ViewRunnable;

public class VerticalThumbnailTopSlider extends FrameLayout implements SlideDataSource {
    public static final AppLogger2 LOG = new AppLogger2("VerticalThumbnailTopSlider");

    public final Context context;
    public final ViewPager2 viewPager;
    public final ContentAdapter adapter;
    public final MagicIndicator indicator;
    public CommonNavigator navigator;
    public final Handler handler;
    public int currentPosition = 0;
    public boolean isUserScrolling = false;
    public boolean isAutoScrolling = false;
    public Delegate callback;
    /**
     * Built with this view and shared by start, stop and setData, so removeCallbacks always
     * targets the same instance.
     */
    public final ViewRunnable autoScrollRunnable = new ViewRunnable(this, 7);

    public VerticalThumbnailTopSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.vertical_thumbnail_top_slider, this, true);

        this.context = context;
        // Main-looper Handler, so the auto-scroll runnable runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());

        adapter = new ContentAdapter(this, 2);

        indicator = rootView.findViewById(R.id.indicator);
        // Assigns navigator, which the next line needs to be non-null.
        setupCommonNavigator(context);
        indicator.setNavigator(navigator);

        viewPager = rootView.findViewById(R.id.vp2);
        RecyclerView recyclerView = (RecyclerView)viewPager.getChildAt(0);
        // Side padding so the neighbouring pages peek in around a 198dp wide page
        int padding = (AppConstants.getScreenSize(context).x - DimensionUtils.dpToPx(198.0f)) / 2;
        // Example: a 1080px wide screen and dpToPx(198) = 594 give (1080 - 594) / 2 = 243px on
        // each side, which centres a 594px page.
        recyclerView.setPadding(padding, 0, padding, 0);
        // Without this, children would be clipped at the padding and the neighbouring pages would
        // not show.
        recyclerView.setClipToPadding(false);
        viewPager.setPageTransformer(new MultiDispatchHandler(18));
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new SliderPageListener(this, 1));
        ((RecyclerView)viewPager.getChildAt(0)).addOnItemTouchListener(new DisallowInterceptTouchListener(1));
    }

    private void setupCommonNavigator(Context context) {
        navigator = new CommonNavigator(context);
        navigator.setAdapter(new SliderPagerAdapter(this, 1));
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
        List infoList = (List)adapter.data;
        int count = infoList != null ? infoList.size() : 0;
        // With one item or none, stop changes nothing, so a runnable already posted stays posted
        // and isAutoScrolling keeps its value.
        if (count > 1) {
            handler.removeCallbacks(autoScrollRunnable);
            isAutoScrolling = false;
        }
    }

    @Override
    public final void start() {
        List infoList = (List)adapter.data;
        int count = infoList != null ? infoList.size() : 0;
        if (count > 1) {
            handler.removeCallbacks(autoScrollRunnable);
            // Three-second delay. Removing first keeps a single pending post, so repeated starts
            // restart the wait rather than stacking.
            handler.postDelayed(autoScrollRunnable, 3000L);
            isAutoScrolling = true;
        }
    }

    public final void scaleVisiblePages() {
        // Any exception from reading or setting views is swallowed, so pages processed before it
        // keep their new values and the rest keep their old ones.
        try {
            final RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
            if (recyclerView == null || recyclerView.getChildCount() == 0) return;

            // The horizontal midpoint of the RecyclerView, including its padding, is the reference
            // centre.
            final float parentMidX = recyclerView.getWidth() / 2f;

            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                final View child = recyclerView.getChildAt(i);
                // Skips children not yet measured, which would otherwise divide by zero width.
                if (child == null || child.getWidth() == 0) continue;

                final float childMidX = (child.getLeft() + child.getRight()) / 2f;
                final float offset    = childMidX - parentMidX;
                // No clamp is applied: two page widths away gives fraction 2, so scale 0.7 and
                // alpha 0.4.
                final float fraction  = Math.abs(offset) / child.getWidth();
                // fraction=0 at center, fraction=1 when the child is one page width away

                // Scale: 1.0 at center, 0.85 one page away
                final float scale = 1f - (fraction * 0.15f);

                // Alpha: 1.0 at center, 0.7 one page away
                final float alpha = 1f - (fraction * 0.3f);

                // Example: RecyclerView width 1080 (centre 540) and a child spanning 837 to 1431
                // (centre 1134). The offset is 594, which is exactly its width, so the fraction is
                // 1 and the child gets scale 0.85 and alpha 0.7.
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setAlpha(alpha);
            }
        } catch (Throwable ignored) {}
    }

    @Override
    public void setCallback(Delegate listener) {
        this.callback = listener;
    }

    @Override
    public void setData(List<DramaItem> infoList) {
        // A null list throws NullPointerException here, before the auto-scroll is stopped.
        String logMessage = "setData > infoList.size(): " + infoList.size();
        LOG.debug(logMessage);

        // Stop current auto-scroll
        handler.removeCallbacks(autoScrollRunnable);
        // State is reset before the new list is installed, so no flag or position from the old
        // list survives.
        isUserScrolling = false;
        isAutoScrolling = false;
        currentPosition = 0;

        // The list is stored as given and drives both the pager adapter and the navigator adapter.
        this.adapter.data = infoList;
        this.adapter.notifyDataSetChanged();

        // Hide indicator if only one item
        if (infoList.size() == 1) {
            indicator.setVisibility(GONE);
        } else if (infoList.size() > 1) {
            // An empty list matches neither branch, so the indicator keeps its earlier visibility.
            indicator.setVisibility(VISIBLE);
        }

        // navigator is set in the constructor, so this is skipped only if the public field was
        // later set to null.
        if (this.navigator != null) {
            this.navigator.getAdapter().notifyDataSetChanged();

            // Jump to appropriate starting position
            int position = 0;
            // With zero or one item the position stays 0.
            if (infoList.size() > 1) {
                final int count = infoList.size();
                int halfCount = 4000;
                // halfCount % count is how far 4000 sits past the last multiple of count.
                int remainder = halfCount % count;
                // Rounds 4000 up to the next multiple of count. For count 3: 4000 % 3 = 1, so 3 -
                // 1 + 4000 = 4002, and 4002 % 3 = 0. For count 5 the remainder is 0, so the
                // position stays 4000.
                position = remainder != 0 ? (count - remainder) + halfCount : halfCount;
            }

            // Posting defers the use of the position to a later turn of the main-thread queue
            // instead of running it inside setData; auto-scroll is not restarted here.
            viewPager.post(new DispatchRunnable3(this, position, 1));
        }
    }
}

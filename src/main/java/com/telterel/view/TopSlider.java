/*
 * A looping carousel of cover cards. setData hands a list to SlideAdapter, which reports 8000
 * items for two or more entries and binds each position modulo the list size, so the pages repeat.
 * The constructor pads the pager's inner RecyclerView so neighbouring cards show on both sides,
 * and it adds a page transformer, a page-change callback and an indicator whose count comes from
 * the adapter's list. startAutoScroll posts AutoScrollTask on a main-thread handler every 5
 * seconds. Detaching removes the task, and re-attaching restarts it if it had been started.
 */
package com.telterel.view;

import listeners.ItemClickListener;

import transformer.DepthPageTransformer;

import Cd.a_2$a;

import viewutil.ViewInflater;

import F3.B_2;

import touch.ItemTouchInterceptor;

import O3.h_2;

import model.ShortPlayInfo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.l;

import display.DensityUtils;
import display.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import common.Logger;

public class TopSlider extends FrameLayout {

    public static final Logger logger = new Logger("TopSlider");

    public final Context context;
    public final SlideAdapter adapter;
    public final MagicIndicator indicator;
    public final ViewPager2 viewPager;
    /**
     * Bound to the main looper, so AutoScrollTask changes pages on the UI thread.
     */
    public final Handler handler;

    public Cd.a_2 navigator;
    /**
     * Base position for the next auto-scroll step.
     */
    public int currentPosition = 0;
    /**
     * While true, AutoScrollTask neither advances nor re-posts itself.
     */
    public boolean paused = false;
    /**
     * Set by startAutoScroll; onAttachedToWindow uses it to decide whether to resume.
     */
    public boolean autoPlaying = false;
    public final AutoScrollTask autoScrollTask = new AutoScrollTask();

    public interface Callback {

    }

    public TopSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this frame, so the lookups below search the
        // inflated layout inside it.
        View view = LayoutInflater.from(context).inflate(2131559105, this, true);

        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.adapter = new SlideAdapter();
        this.indicator = view.findViewById(2131362652);

        // 初始化指示器的 navigator
        setupCommonNavigator(context);
        indicator.setNavigator(navigator);

        viewPager = view.findViewById(2131364099);
        // ViewPager2's first child is its internal RecyclerView, which is the view that takes the
        // padding.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);

        int displayWidth = ScreenUtils.getScreenSize(context).x;

        // Centres a 222dp-wide page. Example: a 1080px screen where 222dp converts to 666px gives
        // (1080 - 666) / 2 = 207px on each side.
        int horizontalPadding = (displayWidth - DensityUtils.dpToPx(222.0F)) / 2;
        recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        // Lets neighbouring pages draw into the padding so they stay visible beside the centred
        // card.
        recyclerView.setClipToPadding(false);
        viewPager.setPageTransformer(new DepthPageTransformer(2));
        viewPager.setAdapter(adapter);
        viewPager.d.d.add(new TopSliderPageChangeCallback(this));

        ((RecyclerView) viewPager.getChildAt(0)).addOnItemTouchListener(new ItemTouchInterceptor());
    }

    /**
     * 初始化指示器的 navigator
     */
    private void setupCommonNavigator(Context context) {
        navigator = new Cd.a_2(context);
        navigator.j = 0.5F;
        navigator.k = true;
        navigator.l = true;
        navigator.p = true;
        navigator.q = new ArrayList<>();
        navigator.r = new a_2$a(navigator);
        Ad.a_2 navigatorHelper = new Ad.a_2();
        navigatorHelper.a = new SparseBooleanArray();
        navigatorHelper.b = new SparseArray<>();
        navigator.g = navigatorHelper;
        navigatorHelper.i = navigator;
        navigator.setAdapter(new Dd.a_2() {
            @Override
            public final int a() {
                // Counts the real entries, not the adapter's 8000 looping positions, and returns 0
                // before any data is set.
                int count = adapter.infoList == null ? 0 : adapter.infoList.size();
                logger.debug("==============> TopSlider > getCount > count is: " + count);
                return count;
            }

        });
    }

    public void setCallback(Callback callback) {

    }

    public void setData(List<ShortPlayInfo> infoList) {
        // infoList must be non-null, since its size is read before anything else.
        logger.debug("==============> TopSlider > setData > infoList.size(): " + infoList.size());
        adapter.infoList = infoList;
        adapter.notifyDataSetChanged();

        // An empty list leaves the indicator's visibility unchanged.
        if (infoList.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else if (infoList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        }

        if (navigator != null) {
            navigator.getAdapter().a.notifyChanged();

            int position = 0;
            // Example: size 3 gives 4000 % 3 = 1, so the position becomes 4002, and 4002 % 3 = 0
            // binds the first item. Size 4 stays at 4000. A single item uses position 0.
            if (infoList.size() > 1) {
                // 从中间位置开始，并向上对齐到第一项
                final int MID = 4000;
                position = MID;
                int remainder = MID % infoList.size();
                if (remainder != 0) {
                    position = MID + (infoList.size() - remainder);
                }
            }
            viewPager.b(position, false);
            // Reached only when navigator is set, and a no-op for fewer than two items.
            startAutoScroll();
        }
    }

    public static final class SlideViewHolder extends RecyclerView.ViewHolder {

        public final ImageView cover;
        public final TextView title;

        public SlideViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(2131362973);
            ImageView playIcon = itemView.findViewById(2131362951);
            title = itemView.findViewById(2131363753);
        }
    }

    public final class SlideAdapter extends RecyclerView.Adapter {

        public List<ShortPlayInfo> infoList;

        public SlideAdapter() {

        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ViewInflater.inflate(parent, 2131558928, parent, false);
            return new SlideViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            if (infoList == null || infoList.isEmpty()) {
                return 0;
            }
            if ((infoList == null ? 0 : infoList.size()) == 1) {
                // 如果只有一项，则 item count 不变
                return 1;
            } else {
                // 否则 item count 设为 8000 以循环展示
                return 8000;
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SlideViewHolder viewHolder = ((SlideViewHolder) holder);
            // Maps the looping positions back onto the real list, for example position 4004 with 3
            // items binds index 2.
            ShortPlayInfo info = infoList.get(position % infoList.size());
            logger.debug("==============> TopSliderAdapter > onBindViewHolder > cover: " + info.ixdaTra.coverImage);

            // Converts 8dp to pixels and passes the value to the request options below.
            int dp8 = DensityUtils.dpToPx(8.0F);
            h_2 requestOptions = new h_2()
                    .x(new B_2(dp8), true);

            l requestBuilder = ((l) ((l) com.bumptech.glide.b_2.e(context)
                    .j(info.ixdaTra.coverImage)
                    .p(com.bumptech.glide.h_2.NORMAL))
                    .f())
                    .a(requestOptions);

            // Delivers the loaded cover to a SlideCoverTarget built for this holder and item.
            requestBuilder.F(new SlideCoverTarget(viewHolder, info), null, requestBuilder, S3.e_2.a);
            // Re-set on every bind because holders are reused, so each click carries the item
            // currently shown.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(1, this, info));
        }

    }

    /**
     * 自动轮播任务
     */
    private class AutoScrollTask implements Runnable {
        @Override
        public final void run() {
            // Once paused is set, autoPlaying is cleared or the list drops below two items, the
            // task stops posting itself, and only startAutoScroll restarts it.
            if (!paused && autoPlaying && adapter.getItemCount() > 1) {
                // Steps one page past currentPosition and wraps at the adapter count. With two or
                // more items that count is 8000, so position 7999 moves to 0.
                viewPager.setCurrentItem((currentPosition + 1) % adapter.getItemCount());
                // Re-posting after each step keeps a fixed 5-second interval between pages.
                handler.postDelayed(this, 5000L);
            }
        }
    }

    /**
     * 开始自动滚动
     */
    public final void startAutoScroll() {
        int count = adapter.infoList == null ? 0 : adapter.infoList.size();
        if (count > 1) {
            // Clearing the pending task first keeps repeated calls from setData or re-attach from
            // stacking several tasks.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 5000L);
            autoPlaying = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a carousel that had been started, and does so with a fresh 5-second delay.
        if (autoPlaying) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting loop while detached. autoPlaying stays true, so re-attaching
        // resumes it.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

}

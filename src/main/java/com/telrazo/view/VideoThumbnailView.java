/*
 * Binds one drama to a cover image and a preview player, choosing one of two player paths by the
 * type of the item's SDK data. ShortPlay data gets a ShortPlayFragment created through PSSDK and
 * placed in a fresh container inside the first child. Any other data gets a looping
 * DramaPlayerView driven by a PlayerSession in rootLayout, with follow-up work sent to a
 * background executor. startPlayback and stopVideo look for the fragment by a position-based tag
 * and fall back to the session, while isPaused, previewStarted, pendingData and requestSeq carry
 * the state these calls share.
 */
package com.telrazo.view;

import app.ui.thumbnail.CoreUiUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import core.FormatUtils;

import animation.DramaInfo2;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import app.adsdk.AdSdkUtils;

import player.PlayerCallback;
import app.drama.player.IxdaTraPlaybackListener;
import app.drama.player.DramaPlayerView;

import app.playback2.PlayerSession;

import app.ads.listener.ClickDispatcher;

import app.debug.DebugActionHandler;

import app.task4.TaskRunnable;

import drawable.DrawableUtils;

import app.model.DramaItem;
import drama.ThumbnailRequest;

import tasks.PlaybackTask;

import one.drama.shorts.R;

/**
 * 视频缩略图视图
 * 
 * 用于显示推荐列表中短剧的封面图，支持：
 * <ul>
 *   <li>封面显示：加载并显示剧集缩略图</li>
 *   <li>预览播放：在封面所在位置播放短剧预览</li>
 *   <li>缩小动画：开始播放时将封面缩小到左下角</li>
 * </ul>
 * <p>
 * 工作流程：
 * <pre>
 * 1. setData() - 绑定数据并加载封面
 * 2. startPlayback() - 启动预览播放并缩小封面
 * 3. stopVideo() - 暂停预览播放
 * 4. onDetachedFromWindow() - 释放播放器资源
 * </pre>
 *
 * @see PlayerSession 播放控制器
 * @see CoreUiUtils 封面加载工具
 */
public class VideoThumbnailView extends FrameLayout {
    public static final AppLogger2 logger = new AppLogger2("VideoThumbnailView");
    public final ImageView thumbnailView;
    public final FrameLayout rootLayout;

    public PlayerCallback callback;
    /**
     * Set only on the PlayerSession path; cleared on every rebind and on detach.
     */
    public String dramaId;
    public final Context context;

    /**
     * Non-null only after setData took the PlayerSession path; released and nulled on rebind and
     * on detach.
     */
    public PlayerSession previewController;
    /**
     * startPlayback sets it false and stopVideo sets it true. setData sets it true when autoplay
     * is disallowed or the parent fragment is not resumed.
     */
    public boolean isPaused;
    /**
     * Tells startPlayback whether to call play for the first time or resume; reset on rebind and
     * detach.
     */
    public boolean previewStarted;
    /**
     * Slot position from the last setData with non-null data; it keys the fragment tag.
     */
    public int position;
    /**
     * The data the session plays; setData and detach clear it, and startPlayback does nothing on
     * the session path while it is null.
     */
    public AdSdkUtils pendingData;
    /**
     * Incremented on every setData that passes the fragment check, and handed to the listener and
     * the background task created in that call.
     */
    public int requestSeq;

    /**
     * Builds the tag from the slot position; startPlayback and stopVideo use it to find the
     * ShortPlayFragment among the parent's child fragments.
     */
    public static String makeTag(int position) {
        return FormatUtils.concat(position, "v");
    }

    public VideoThumbnailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.video_thumbnail, this, true);
        thumbnailView = rootView.findViewById(R.id.iv_thumbnail);
        rootLayout = rootView.findViewById(R.id.fl_root);
        rootLayout.setOnClickListener(new ClickDispatcher(this, 3));
    }

    public void setRootBackground(int resId) {
        Drawable drawable = DrawableUtils.getDrawable(context, resId);
        rootLayout.setBackground(drawable);
    }

    /**
     * The pivot sits at the left edge and the bottom, so the cover shrinks to a quarter toward the
     * bottom-left corner over 500 ms: a 400x600 cover ends as 100x150 in that corner. Starting
     * from the current scale avoids a jump if it is called again mid-way.
     */
    public final void animateScaleDown() {
        ImageView view = thumbnailView;
        view.setPivotX(0);
        view.setPivotY(view.getHeight());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 0.25f),
                ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 0.25f));
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 启动预览播放
     *
     * @param parentFragment   父 Fragment
     * @param dramaData        短剧数据
     */
    public final void startPlayback(Fragment parentFragment, DramaItem dramaData) {
        // Nothing runs unless the parent fragment is added, not detached and resumed.
        if (!parentFragment.isAdded() || parentFragment.isDetached() || !parentFragment.isResumed()) {
            return;
        }
        if (dramaData == null) {
            return;
        }

        FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
        String tag = makeTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        ShortPlayFragment precacheWrapper = fragment instanceof ShortPlayFragment ? (ShortPlayFragment) fragment : null;
        // The SDK fragment wins when one exists for this position; otherwise the session is played
        // the first time and resumed after that.
        if (precacheWrapper != null) {
            precacheWrapper.startPlay();
        } else {
            PlayerSession preview = previewController;
            if (preview != null) {
                AdSdkUtils data = pendingData;
                if (data != null) {
                    if (previewStarted) {
                        preview.resume();
                    } else {
                        previewStarted = true;
                        preview.play(data, "one_drama_recommend_preview", false);
                    }
                }
            }
        }

        // The cover shrinks and isPaused clears even when neither player was found.
        isPaused = false;
        animateScaleDown();
    }

    /**
     * Removes the first child only if it is a FrameLayout other than the cover, so a new player
     * inserted at index 0 does not stack over an old one.
     */
    public final void removeStalePlayer(FrameLayout container) {
        View childView = container.getChildAt(0);
        if (childView instanceof FrameLayout && childView != thumbnailView) {
            container.removeViewAt(0);
        }
    }

    /**
     * 设置视频缩略图数据
     *
     * @param parentFragment    父 Fragment
     * @param dramaData         短剧数据
     * @param placeholderResId  占位图资源 ID
     * @param slotPosition      剧集位置（用于 Fragment 标记）
     * @param allowAutoPlay     是否允许自动播放
     */
    public final void setData(Fragment parentFragment, DramaItem dramaData, int placeholderResId, int slotPosition, boolean allowAutoPlay) {
        logger.debug("setData, position: " + slotPosition + ", autoPlay: " + allowAutoPlay);

        // Only added and attached are checked here; the resumed state matters just for the
        // autoplay decision below.
        if (!parentFragment.isAdded() || parentFragment.isDetached()) {
            logger.debug("setData failed, parentFragment not added or detached, return");
            return;
        }

        // Clearing bind state and releasing the old session before anything else keeps a reused
        // view from playing the previous item.
        requestSeq++;
        previewStarted = false;
        pendingData = null;
        dramaId = null;

        PlayerSession preview = previewController;
        if (preview != null) {
            preview.release();
            previewController = null;
        }

        // A null item gives the loader a null request along with the placeholder.
        ThumbnailRequest thumbnailRequest = dramaData == null ? null : new ThumbnailRequest(dramaData, 2);
        CoreUiUtils.loadThumbnailWithPlaceholder(context, thumbnailView, thumbnailRequest, placeholderResId, false);

        // The cast requires the first child of this view to be a FrameLayout.
        FrameLayout displayPanelContainer = (FrameLayout) getChildAt(0);

        // A null item still clears any old player before returning.
        if (dramaData == null) {
            removeStalePlayer(displayPanelContainer);
            logger.debug("setData failed, dramaData is null, return");
            return;
        }

        // Example: allowAutoPlay true with a paused fragment gives isPaused true; only
        // allowAutoPlay with a resumed fragment gives false.
        boolean shouldPause = isPaused = !(allowAutoPlay && parentFragment.isResumed());
        position = slotPosition;

        // The SDK detail page is cut down to a single item started at index 0, with no auto-next,
        // progress bar, bottom view, close button or title. Video clicks go to a
        // DebugActionHandler bound to this view.
        PSSDK.DetailPageConfig.Builder builder = new PSSDK.DetailPageConfig.Builder();
        builder.hideLeftTopCloseAndTitle(true, null)
                .enableAutoPlayNext(false)
                .playSingleItem(true)
                .startPlayIndex(0)
                .displayBottomExtraView(false)
                .displayProgressBar(false)
                .displayTextVisibility(2, false)
                .displayTextVisibility(3, false)
                .setVideoDisplayMode(2)
                .setVideoClickInterceptor(new DebugActionHandler(this, 22));

        Object sdkData = dramaData.getSdkData();
        // ShortPlay data takes the SDK path and returns here, so previewController and dramaId
        // stay null for this item.
        if (sdkData instanceof ShortPlay) {
            ShortPlayFragment detailFragment = PSSDK.createDetailFragment((ShortPlay) sdkData, builder.build(), new IxdaTraPlaybackListener(this, slotPosition, parentFragment, dramaData));
            if (detailFragment != null) {
                FrameLayout displayContainer = new FrameLayout(context);
                displayContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

                // The container gets a generated id, which is passed to the posted PlaybackTask
                // with the fragment; posting defers that task until after this call, with the
                // container already attached.
                int containerId = View.generateViewId();
                displayContainer.setId(containerId);

                removeStalePlayer(displayPanelContainer);

                displayPanelContainer.addView(displayContainer, 0);
                displayContainer.post(new PlaybackTask(this, parentFragment, containerId, detailFragment, slotPosition, 1));
            }
            return;
        }

        // Only the non-SDK path records dramaId.
        dramaId = dramaData.getId();
        removeStalePlayer(rootLayout);

        DramaPlayerView primaryView = new DramaPlayerView(context);
        primaryView.setPreviewMode(true);
        primaryView.setThumbnail(dramaData.getThumbnail());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        primaryView.setLayoutParams(layoutParams);
        rootLayout.addView(primaryView, 0);

        // Built on the application context and set up for the preview surface and looping before
        // it is stored in the field.
        PlayerSession previewController = new PlayerSession(context.getApplicationContext(), primaryView);
        previewController.surface = "preview";
        previewController.view.setPreviewMode(true);
        previewController.engine.player.setLooping(true);

        previewController.surfaceHandler = new TaskRunnable(this, 23);
        previewController.listener = new DramaInfo2(this, requestSeq, 18);

        this.previewController = previewController;
        isPaused = shouldPause;

        // Follow-up work for this bind runs on the normal thread pool, tagged with the current
        // requestSeq.
        ThreadPools.normalExecutor.execute(new PlaybackTask(this, dramaData, requestSeq, parentFragment, slotPosition, 2));
    }

    /**
     * Undoes animateScaleDown at once, without animation.
     */
    public final void resetScale() {
        thumbnailView.setScaleX(1f);
        thumbnailView.setScaleY(1f);
    }

    /**
     * 停止视频播放
     * 
     * 暂停当前的预览播放。
     *
     * @param parentFragment    父 Fragment
     * @param dramaData         短剧数据
     */
    public final void stopVideo(Fragment parentFragment, DramaItem dramaData) {
        // A missing or detached fragment, or null data, logs an error and leaves isPaused
        // unchanged.
        if (!parentFragment.isAdded() || parentFragment.isDetached() || dramaData == null) {
            logger.error("stopVideo > drama data is null, return", null);
            return;
        }

        logger.debug("stopVideo > stopped drama id: " + dramaData.getId() + ", name: " + dramaData.getName());
        FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
        String tag = makeTag(position);

        // Same lookup order as startPlayback: the SDK fragment first, then the session.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        ShortPlayFragment detailFragment = fragment instanceof ShortPlayFragment ? (ShortPlayFragment) fragment : null;
        if (detailFragment != null) {
            logger.debug("stopVideo > do stop, tag: " + tag);
            detailFragment.pausePlay();
        } else {
            PlayerSession controller = previewController;
            if (controller != null) {
                controller.pause();
            }
        }

        // Set even when no player was found.
        isPaused = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clears the same bind state as setData and releases the session before the base class
        // detaches; requestSeq is left unchanged.
        previewStarted = false;
        pendingData = null;
        dramaId = null;
        PlayerSession preview = previewController;
        if (preview != null) {
            preview.release();
            previewController = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }
}

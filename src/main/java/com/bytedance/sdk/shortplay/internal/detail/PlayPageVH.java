/*
 * Drives one episode page of a paged short-video feed: it binds the episode's title, description,
 * cover and supplied custom control views, and runs a VodPlayer that draws into the item's
 * TextureView. The player reports buffering, state, progress, first render, completion and errors
 * back through the VideoEventListener callbacks here, which toggle the loading, error, cover and
 * play-icon views and pass events on to the detail page listener. Playback begins in onVHShow,
 * which is also reached from startPlay and from a tap on an unprepared player; it first fetches a
 * play URL or asks for an unlock when one is needed. stop and destroy report a stop event and
 * release the player. mCurrentEpisode and mPausedByUser are shared by all these paths: bind resets
 * both, and onVHShow will not auto-play while the pause flag is set.
 */
package com.bytedance.sdk.shortplay.internal.detail;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import one.drama.shorts.R;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.view.PSErrorView;
import com.bytedance.sdk.shortplay.api.view.PSPlayLoadingView;
import com.bytedance.sdk.shortplay.api.view.PSSeekBar;
import com.bytedance.sdk.shortplay.api.view.PSVideoProgressBar;
import com.bytedance.sdk.shortplay.internal.AppLogger;
import com.bytedance.sdk.shortplay.internal.ConsoleLogger;
import com.bytedance.sdk.shortplay.internal.DataApi;
import com.bytedance.sdk.shortplay.internal.EpisodePlayData;
import com.bytedance.sdk.shortplay.internal.PSSDKInternal;
import com.bytedance.sdk.shortplay.internal.ThreadUtils;
import com.bytedance.sdk.shortplay.internal.UIUtils;
import com.bytedance.sdk.shortplay.internal.VodPlayer;
import com.ss.ttvideoengine.Resolution;

import java.util.List;

public class PlayPageVH extends DrawItemVH implements TextureView.SurfaceTextureListener, PSSDK.IxdaTraBlockResultListener, PSErrorView.RetryClickListener, VodPlayer.VideoEventListener {

    /**
     * Stop-event type codes passed to AppLogger.reportStopEvent: 1 on a change to player state 2,
     * 2 on completion, 3 from stop(), which runs on destroy and on surface teardown.
     */
    private static final int PLAYER_STOP_EVENT_TYPE_PAUSE = 1;
    private static final int PLAYER_STOP_EVENT_TYPE_COMPLETION = 2;
    private static final int PLAYER_STOP_EVENT_TYPE_DESTROY = 3;

    private static final String TAG = "PSSDK.PlayPageVH";

    private final PSSDK.DetailPageConfig detailPageConfig;
    private final IxdaTraDetailPageInnerListener detailPageListener;
    private final PlayPageAdapter playPageAdapter;

    private final PSErrorView errorView;
    private final PSPlayLoadingView loadingView;
    private final PSVideoProgressBar videoProgressBar;
    private final TextView titleTV;
    private final TextView descTV;
    private final ImageView coverIV;
    private final ImageView playIconIV;
    private final VodPlayer vodPlayer;

    /**
     * Episode set by the last full bind. It is null before the first bind and after destroy, which
     * is why several callbacks check it before use.
     */
    private EpisodePlayData mCurrentEpisode;
    /**
     * Set by a tap that pauses and by pausePlay. It blocks auto-play in onVHShow, and is cleared
     * by bind, startPlay, a tap that plays, player state 1 and any state other than 2.
     */
    private boolean mPausedByUser;

    /**
     * First IControlLoadingView supplied by the listener; when present, it replaces the built-in
     * loadingView in showLoading and hideLoading.
     */
    private PSSDK.IControlLoadingView mCustomLoadingView;

    /**
     * True between startAnimating and the matching stopAnimating, so repeated show or hide calls
     * neither restart nor re-stop the animation.
     */
    private boolean mCustomLoadingViewVisible;

    /**
     * When set, showErrorView and hideErrorView use this view instead of the built-in errorView.
     */
    private View customErrorView;

    /**
     * Filled in onVideoPrepared from milliseconds with truncating division, e.g. 95400 ms gives
     * 95, and passed to the custom progress bar with each progress update.
     */
    private int videoDurationInSeconds;
    /**
     * Starts from the config value and is forced to false when a custom progress bar is supplied.
     * It gates the built-in bar's updates and its seek listener.
     */
    private boolean displayProgressBar;
    /**
     * Holds the custom control views. Its visibility follows setTextVisible, and its id doubles as
     * the tag key under which each status view's click listener is stored.
     */
    private final FrameLayout customViewContainer;

    private PSSDK.IControlProgressBar mCustomProgressBar;

    public PlayPageVH(@NonNull View itemView, PlayPageAdapter playPageAdapter,
                      PSSDK.DetailPageConfig detailPageConfig, IxdaTraDetailPageInnerListener detailPageListener) {
        super(itemView);
        this.playPageAdapter = playPageAdapter;
        this.detailPageConfig = detailPageConfig;
        this.detailPageListener = detailPageListener;
        Context context = itemView.getContext();
        TextureView textureView = itemView.findViewById(R.id.pssdk_video_texture_view);
        // The holder takes the surface callbacks so it can hand each new surface to the player and
        // stop playback when the surface is destroyed.
        textureView.setSurfaceTextureListener(this);

        titleTV = itemView.findViewById(R.id.pssdk_ixdatra_title);
        descTV = itemView.findViewById(R.id.pssdk_ixdatra_desc);

        // One player is created per holder and reused across every episode bound to it.
        vodPlayer = new VodPlayer(context, textureView, detailPageConfig, detailPageListener);
        vodPlayer.setVideoEventListener(this);

        videoProgressBar = itemView.findViewById(R.id.pssdk_video_progress_bar);
        displayProgressBar = detailPageConfig.displayProgressBar;
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) videoProgressBar.getLayoutParams();
        // The configured margin is in dp and is converted to pixels here.
        params2.bottomMargin = UIUtils.dp2Px(PSSDKInternal.getContext(), detailPageConfig.videoProgressBarMarginToBottom);
        errorView = itemView.findViewById(R.id.pssdk_error_view);
        errorView.setRetryClickListener(this);
        coverIV = itemView.findViewById(R.id.pssdk_video_cover_item);
        ImageView.ScaleType ST = detailPageConfig.coverImageScaleType;
        if (ST != null) {
            coverIV.setScaleType(ST);
        }
        playIconIV = itemView.findViewById(R.id.pssdk_item_video_play);
        Drawable playIcon = detailPageConfig.startPlayIconDrawable;
        if (playIcon != null) {
            playIconIV.setImageDrawable(playIcon);
        }
        loadingView = itemView.findViewById(R.id.pssdk_load_view);
        customViewContainer = itemView.findViewById(R.id.fl_custom_view);
        // Taps act only when this holder's episode is the adapter's current episode, so taps on a
        // page that is not current do nothing. A configured interceptor can consume the tap before
        // any playback change.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playPageAdapter.getCurrentEpisode() == mCurrentEpisode) {
                    PSSDK.IClickInterceptor interceptor = detailPageConfig.videoClickInterceptor;
                    if (interceptor != null) {
                        if (interceptor.onInterceptClick()) {
                            ConsoleLogger.d("video click event is intercepted");
                            return;
                        }
                    }
                    // An unprepared player means nothing has started yet, so the tap is treated as
                    // a start request: the pause flag is cleared, onVHShow runs, and immersive
                    // mode is exited.
                    if (!vodPlayer.isPrepared()) {
                        mPausedByUser = false;
                        onVHShow();
                        detailPageListener.requestExitImmersiveMode();
                        return;
                    }

                    // A prepared player is toggled, and the flag records whether the user left it
                    // paused.
                    if (vodPlayer.isPlaying()) {
                        mPausedByUser = true;

                        vodPlayer.pause();
                    } else {
                        mPausedByUser = false;
                        vodPlayer.play(false);
                    }
                }
            }
        });
        // Supplied views are sorted by the first interface they match, in the order checked. Null
        // views are skipped, and so are views that already have a parent, since an Android view
        // can have only one parent.
        List<View> customViews = detailPageListener.onObtainPlayerControlViews();
        if (customViews != null && !customViews.isEmpty()) {
            for (View customView : customViews) {
                if (customView == null) {
                    continue;
                }
                if (customView.getParent() != null) {
                    continue;
                }
                // The listener is stored as a tag under the container id so bindCustomControlViews
                // can find it later and give it each newly bound episode.
                if (customView instanceof PSSDK.IControlStatusView) {
                    customViewContainer.addView(customView);
                    ControlViewClickListener listener = new ControlViewClickListener(this, (PSSDK.IControlStatusView) customView);
                    customView.setOnClickListener(listener);
                    customView.setTag(customViewContainer.getId(), listener);
                } else if (customView instanceof PSSDK.IControlLoadingView) {
                    if (mCustomLoadingView != null) {
                        continue;
                    }
                    ViewParent viewParent = loadingView.getParent();
                    int position = -1;
                    if (viewParent instanceof ViewGroup) {
                        position = ((ViewGroup) viewParent).indexOfChild(loadingView);
                    }
                    ((FrameLayout) itemView).addView(customView, position);
                    mCustomLoadingView = (PSSDK.IControlLoadingView) customView;
                } else if (customView instanceof PSSDK.IControlProgressBar) {
                    if (mCustomProgressBar != null) {
                        continue;
                    }
                    customViewContainer.addView(customView);
                    mCustomProgressBar = (PSSDK.IControlProgressBar)customView;
                    displayProgressBar = false;
                } else if (customView instanceof PSSDK.IControlView) {
                    // An error-page view is inserted at the built-in error view's index so it sits
                    // on the same layer. Other control view types go into the shared container.
                    if (((PSSDK.IControlView)customView).getControlViewType() == PSSDK.ControlViewType.ERROR_PAGE) {
                        customErrorView = customView;
                        ViewParent viewParent = errorView.getParent();
                        int position = -1;
                        if (viewParent instanceof ViewGroup) {
                            position = ((ViewGroup) viewParent).indexOfChild(errorView);
                        }
                        ((FrameLayout) itemView).addView(customErrorView, position);
                    } else {
                        customViewContainer.addView(customView);
                    }
                }
            }
        }

        // The seek happens only when the drag ends, using the bar's progress in seconds, so the
        // player is not sought on every intermediate move.
        if (displayProgressBar) {
            videoProgressBar.setSeekBarChangeListener(new PSSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(int progressInSeconds, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(PSSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(PSSeekBar seekBar) {
                    vodPlayer.seekTo(seekBar.getProgress());
                }
            });
        }
    }

    /**
     * Pushes the current episode into each IControlView in the container, into each status view's
     * click listener (which also sets its Like or Collect state), and into the custom error and
     * loading views. It needs mCurrentEpisode to be non-null.
     */
    private void bindCustomControlViews() {
        if (customViewContainer != null) {
            for (int i = 0; i < customViewContainer.getChildCount(); i++) {
                View customView = customViewContainer.getChildAt(i);
                if (customView instanceof PSSDK.IControlView) {
                    ((PSSDK.IControlView)customView).bindItemData(detailPageListener.getFragment(), mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index);
                }
                if (customView instanceof PSSDK.IControlStatusView) {
                    Object tag = customView.getTag(customViewContainer.getId());
                    if (tag instanceof ControlViewClickListener) {
                        ControlViewClickListener listener = (ControlViewClickListener)tag;
                        listener.setData(mCurrentEpisode);
                    }
                }
            }
        }
        if (customErrorView instanceof PSSDK.IControlView) {
            ((PSSDK.IControlView)customErrorView).bindItemData(detailPageListener.getFragment(), mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index);
        }
        if (mCustomLoadingView != null) {
            mCustomLoadingView.bindItemData(detailPageListener.getFragment(), mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index);
        }
    }

    @Override
    public void bind(DrawItemData data, Object payload) {
        if (data instanceof DrawItemEpisodeData) {
            if (payload == null) {
                mCurrentEpisode = ((DrawItemEpisodeData) data).episodePlayData;
                // A reused holder must not carry over a pause from the episode it showed before.
                mPausedByUser = false;

                titleTV.setText(mCurrentEpisode.ixdaTraInfo.title);
                // A progressState of 1 selects the finished-state string; any other value selects
                // the not-finished one, and both are formatted together with the total.
                descTV.setText(
                        descTV.getContext().getString(
                                R.string.psssdk_detail_desc,
                                mCurrentEpisode.ixdaTraInfo.progressState == 1 ? descTV.getContext().getString(R.string.psssdk_process_state_end) : descTV.getContext().getString(R.string.psssdk_process_state_not_end),
                                mCurrentEpisode.ixdaTraInfo.total
                        )
                );
                // Keys 2 and 3 select the title and description entries in the config's color,
                // size and typeface maps. setTextVisible reads the same keys.
                setTextStyle(titleTV, 2);
                setTextStyle(descTV, 3);

                // Resets the UI for the new episode: the bar leaves drag state, and the cover is
                // shown until the first frame renders.
                videoProgressBar.showDragState(false);
                coverIV.setVisibility(View.VISIBLE);
                coverIV.setImageDrawable(null);
                if (coverIV.getDrawable() == null) {
                    // A non-empty cover URL is loaded through Glide; otherwise the configured
                    // default drawable is used if there is one.
                    if (!TextUtils.isEmpty(mCurrentEpisode.ixdaTraInfo.coverImage)) {
                        Glide.with(titleTV.getContext()).load(mCurrentEpisode.ixdaTraInfo.coverImage)
                                .m(detailPageConfig.defaultCoverImage)
                                .w(detailPageConfig.defaultCoverImage)
                                .into(coverIV);
                    } else {
                        Drawable defaultImage = detailPageConfig.defaultCoverImage;
                        if (defaultImage != null) {
                            coverIV.setImageDrawable(defaultImage);
                        }
                    }
                }
                setTextVisible(playPageAdapter.isTextVisible());
                // The source is set here, but bind itself never starts playback. Playback starts
                // later through onVHShow or startPlay.
                vodPlayer.setVideoSource(mCurrentEpisode);
                if (customViewContainer.getChildCount() > 0) {
                    bindCustomControlViews();
                }
                hideErrorView();
                vodPlayer.release();
            } else {
                if (payload instanceof DataApi.BehaviorData) {
                    bindCustomControlViews();
                }
            }
        }
    }

    /**
     * Clears the episode after stopping, so later player callbacks log and return early or skip
     * the listener calls.
     */
    @Override
    public void destroy() {
        if (mCurrentEpisode != null) {
            ConsoleLogger.d("destroy:  pos=", getAdapterPosition(), ", index = ", mCurrentEpisode.episodeData.index);
        } else {
            ConsoleLogger.d("destroy:  pos=", getAdapterPosition(), ", episode is null");
        }
        stop();
        mCurrentEpisode = null;
    }

    @Override
    public long getElapseTimeFromPlayStart() {
        return vodPlayer.takeElapseTimeFromPlayStart();
    }

    @Override
    public EpisodePlayData getEpisode() {
        return mCurrentEpisode;
    }

    @Override
    public boolean hasPlayed() {
        return vodPlayer != null && vodPlayer.hasPlayed();
    }

    @Override
    public void onBufferEnd() {
        hideLoading();
    }

    @Override
    public void onBufferStart() {
        showLoading();
    }

    /**
     * Assumes an episode is bound. Loading is shown straight away, and the player or the URL
     * request clears it later.
     */
    @Override
    public void onClickRetry() {
        hideErrorView();
        showLoading();
        if (mCurrentEpisode.isUrlValid()) {
            //恢复播放
            vodPlayer.setVideoSource(mCurrentEpisode);
            vodPlayer.play(false);
        } else {
            //重新获取视频链接
            detailPageListener.requestPlayUrl(mCurrentEpisode);
        }
    }

    /**
     * Shows the error view, which also hides loading, and forwards the engine error's code and
     * description to the listener.
     */
    @Override
    public void onError(com.ss.ttvideoengine.utils.Error error) {
        ConsoleLogger.w(error);
        showErrorView();

        if (detailPageListener != null) {
            detailPageListener.onPlayFailed(new PSSDK.ErrorInfo(error.code, error.description));
        }
    }

    /**
     * Pauses without setting mPausedByUser, so a later onVHShow can resume playback on its own.
     */
    @Override
    public void onPause() {
        if (!vodPlayer.isPaused()) {
            vodPlayer.pause();
        }
    }

    /**
     * State 1 is handled as playing: icon and cover are hidden and the bar leaves drag state.
     * State 2 is handled as paused: the play icon is shown, the bar enters drag state, and a pause
     * stop event is reported if playback has begun.
     */
    @Override
    public void onPlayerStateChanged(int state) {
        if (mCurrentEpisode == null) {
            ConsoleLogger.d("onPlayerStateChanged: position = ", getAdapterPosition(), ", state = ", state, ", episode is null");
            return;
        }
        ConsoleLogger.d("onPlayerStateChanged: position = ", getAdapterPosition(), ", index = ", mCurrentEpisode.episodeData.index, ", state = ", state);
        switch (state) {
            case 1:
                mPausedByUser = false;
                playIconIV.setVisibility(View.GONE);
                coverIV.setVisibility(View.GONE);
                hideLoading();
                if (displayProgressBar) {
                    videoProgressBar.showDragState(false);
                }
                if (detailPageListener != null) {
                    detailPageListener.onVideoPlayStateChanged(mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index, 1);
                }
                if (mCustomProgressBar != null) {
                    mCustomProgressBar.onVideoPlayStateChanged(mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index, 1);
                }
                break;
            case 2:
                playIconIV.setVisibility(View.VISIBLE);
                if (displayProgressBar) {
                    videoProgressBar.showDragState(true);
                }
                if (detailPageListener != null) {
                    detailPageListener.onVideoPlayStateChanged(mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index, 2);
                }
                if (vodPlayer.hasPlayed()) {
                    long playDuration = getElapseTimeFromPlayStart();
                    AppLogger.reportStopEvent(PLAYER_STOP_EVENT_TYPE_PAUSE, playDuration, detailPageListener != null? detailPageListener.getPlaySessionID() : "", mCurrentEpisode);
                }
                if (mCustomProgressBar != null) {
                    mCustomProgressBar.onVideoPlayStateChanged(mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index, 2);
                }
                break;
            default:
                mPausedByUser = false;
                break;
        }
    }

    @Override
    public void onPrepare() {
        showLoading();
    }

    /**
     * Progress may arrive off the UI thread, so view updates are posted to the UI thread when
     * needed. The episode keeps the latest position, and a custom progress bar takes precedence
     * over the built-in one.
     */
    @Override
    public void onProgressUpdate(int progressInSeconds) {
        if (mCurrentEpisode != null) {
            mCurrentEpisode.playProgressInSeconds = progressInSeconds;
        }
        
        if (mCustomProgressBar != null) {
            if (ThreadUtils.isUIThread()) {
                mCustomProgressBar.onProgressChanged(progressInSeconds, videoDurationInSeconds);
            } else {
                ThreadUtils.runOnUIThread(new ThreadUtils.IRunnable("setCustomProgress") {
                    @Override
                    public void run() {
                        mCustomProgressBar.onProgressChanged(progressInSeconds, videoDurationInSeconds);
                    }
                });
            }
            return;
        }
        if (displayProgressBar) {
            if (ThreadUtils.isUIThread()) {
                videoProgressBar.setProgressSeconds(progressInSeconds);
            } else {
                ThreadUtils.runOnUIThread(new ThreadUtils.IRunnable("setProgress") {
                    @Override
                    public void run() {
                        videoProgressBar.setProgressSeconds(progressInSeconds);
                    }
                });

            }
        }
    }

    /**
     * On the first rendered frame the cover is hidden and the listener learns that the episode has
     * been played.
     */
    @Override
    public void onRenderStart() {
        coverIV.setVisibility(View.GONE);
        hideLoading();

        if (detailPageListener != null && mCurrentEpisode != null) {
            detailPageListener.onIxdaTraPlayed(mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index, mCurrentEpisode.episodeData);
        }
    }

    @Override
    public void onIxdaTraUnlocked() {
        vodPlayer.play(false);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // Wraps the texture in a Surface for the player each time a surface becomes available.
        vodPlayer.setSurface(new Surface(surface));
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        stop();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    @Override
    public void onVHShow() {
        boolean pageVisibility = detailPageListener.isPageVisible();
        ConsoleLogger.d("onVHShow: pos=", getAdapterPosition(), ", pageVisible=", pageVisibility);
        if (!mPausedByUser && mCurrentEpisode != null && !vodPlayer.isPlaying() && pageVisibility) {
            if (!mCurrentEpisode.isUrlValid()) {
                detailPageListener.requestPlayUrl(mCurrentEpisode);
                showLoading();
                hideErrorView();
            } else {
                boolean needBlock = detailPageListener.isNeedBlock(mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index);
                ConsoleLogger.d("onVHShow:  pos=", getAdapterPosition(), ",  index=", mCurrentEpisode.episodeData.index, ", needBlock=", needBlock);

                if (needBlock) {
                    // The time of the unlock request is recorded before asking for an ad;
                    // onIxdaTraUnlocked resumes playback once unlocked.
                    mCurrentEpisode.unlockAskStartTime = SystemClock.elapsedRealtime();
                    detailPageListener.showAdIfNeed(mCurrentEpisode, this);
                } else {
                    hideErrorView();
                    showLoading();
                    vodPlayer.play(false);
                }
            }
        }
        // Text visibility is reapplied even when nothing starts, so the page follows the adapter's
        // current setting.
        setTextVisible(playPageAdapter.isTextVisible());
    }

    @Override
    public void onVideoCompletion() {
        if (detailPageListener != null && mCurrentEpisode != null) {
            detailPageListener.onVideoPlayCompleted(mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index);
        }
        if (hasPlayed()) {
            long playDuration = getElapseTimeFromPlayStart();
            AppLogger.reportStopEvent(PLAYER_STOP_EVENT_TYPE_COMPLETION, playDuration, detailPageListener != null ? detailPageListener.getPlaySessionID() : "", mCurrentEpisode);
        }
    }

    @Override
    public void onVideoInfoFetched(PSSDK.VideoPlayInfo videoInfo) {
        if (detailPageListener != null && mCurrentEpisode != null) {
            detailPageListener.onVideoInfoFetched(mCurrentEpisode.ixdaTraInfo, mCurrentEpisode.episodeData.index, videoInfo);
        }
    }

    @Override
    public void onVideoPrepared(long duration) {
        videoDurationInSeconds = (int) (duration / 1000L);
        if (displayProgressBar) {
            videoProgressBar.setMaxSeconds(videoDurationInSeconds);
        }
        hideLoading();

        if (detailPageListener != null) {
            vodPlayer.setMute(detailPageListener.isMute());
        }
    }

    @Override
    public void pausePlay() {
        if (vodPlayer.isPaused()) {
            return;
        }
        mPausedByUser = true;
        vodPlayer.pause();
    }

    @Override
    public void setCurrentPlayTimeSeconds(int progressInSeconds) {
        super.setCurrentPlayTimeSeconds(progressInSeconds);
        if (vodPlayer != null) {
            vodPlayer.seekTo(progressInSeconds);
        }
    }

    @Override
    public void setMuted(boolean value) {
        super.setMuted(value);
        if (vodPlayer != null) {
            vodPlayer.setMute(value);
        }
    }

    @Override
    public void setResolution(Resolution resolution) {
        vodPlayer.setResolution(resolution);
    }

    /**
     * A per-key config value of false hides that text for good; otherwise the text follows the
     * visible argument. The custom control container always follows it.
     */
    public void setTextVisible(boolean visible) {
        int vi = visible? View.VISIBLE : View.GONE;

        if (detailPageConfig.textVisibility.get(2, true)) {
            titleTV.setVisibility(vi);
        } else {
            titleTV.setVisibility(View.GONE);
        }
        if (detailPageConfig.textVisibility.get(3, true)) {
            descTV.setVisibility(vi);
        } else {
            descTV.setVisibility(View.GONE);
        }
        customViewContainer.setVisibility(vi);
    }

    @Override
    public void setVideoSpeed(float videoSpeed) {
        if (vodPlayer != null) {
            vodPlayer.setVideoSpeed(videoSpeed);
        }
    }

    public void showErrorView() {
        // The custom error view takes precedence. Loading is hidden so the two never show
        // together.
        View view = customErrorView != null? customErrorView : errorView;
        view.setVisibility(View.VISIBLE);
        hideLoading();
    }

    private void hideErrorView() {
        // The error view is hidden with INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        if (customErrorView != null) {
            customErrorView.setVisibility(View.INVISIBLE);
        } else {
            errorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startPlay() {
        mPausedByUser = false;
        onVHShow();
    }

    @Override
    public void stop() {
        if (mCurrentEpisode != null) {
            ConsoleLogger.d("stop:  pos=", getAdapterPosition(), ", index = ", mCurrentEpisode.episodeData.index);
        } else {
            ConsoleLogger.d("stop:  pos=", getAdapterPosition(), ", episode is null");
        }
        if (hasPlayed()) {
            long playDuration = getElapseTimeFromPlayStart();
            AppLogger.reportStopEvent(PLAYER_STOP_EVENT_TYPE_DESTROY, playDuration, detailPageListener != null ? detailPageListener.getPlaySessionID() : "", getEpisode());
        }
        vodPlayer.release();
        coverIV.setVisibility(View.VISIBLE);
    }

    /**
     * Returns -1 when there is no player. It is read by the Like report in
     * ControlViewClickListener.
     */
    private int getCurrentPlayTimeSeconds() {
        if (vodPlayer == null) {
            return -1;
        }
        return vodPlayer.getCurrentPlayTimeSeconds();
    }

    /**
     * Hides the custom loading view if there is one, otherwise the built-in one. Its animation is
     * stopped only if it is running.
     */
    private void hideLoading() {
        if (mCustomLoadingView != null) {
            if (mCustomLoadingView instanceof View) {
                ((View) mCustomLoadingView).setVisibility(View.GONE);
            }
            if (mCustomLoadingViewVisible) {
                mCustomLoadingView.stopAnimating();
                mCustomLoadingViewVisible = false;
            }
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * A zero color or size, or a null typeface, leaves the view's own style. setTextSize(int)
     * treats the value as scaled pixels.
     */
    private void setTextStyle(TextView view, int key) {
        int color = detailPageConfig.textColors.get(key, 0);
        if (color != 0) {
            view.setTextColor(color);
        }
        int size = detailPageConfig.textSizes.get(key, 0);
        if (size != 0) {
            view.setTextSize(size);
        }
        Typeface tf = detailPageConfig.textTypeFaces.get(key, null);
        if (tf != null) {
            view.setTypeface(tf);
        }
    }

    /**
     * Mirrors hideLoading. Its animation is started only if it is not already running.
     */
    private void showLoading() {
        if (mCustomLoadingView != null) {
            if (mCustomLoadingView instanceof View) {
                ((View) mCustomLoadingView).setVisibility(View.VISIBLE);
            }
            if (!mCustomLoadingViewVisible) {
                mCustomLoadingView.startAnimating();
                mCustomLoadingViewVisible = true;
            }
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handler for one status-type control view. setData must be called before the first
     * click, since onClick reads the episode without a null check.
     */
    public static class ControlViewClickListener implements View.OnClickListener {

        private final PlayPageVH playPageVH;

        private final PSSDK.IControlStatusView controlStatusView;

        private EpisodePlayData episode;

        public ControlViewClickListener(PlayPageVH playPageVH, PSSDK.IControlStatusView controlStatusView) {
            this.playPageVH = playPageVH;
            this.controlStatusView = controlStatusView;
        }

        @Override
        public void onClick(View v) {
            // The view reports its current status and returns the status the click should move to.
            // Nothing changes when that status is null or unchanged.
            PSSDK.ControlStatus currentStatus = controlStatusView.getCurrentStatus(episode.ixdaTraInfo, episode.episodeData.index);
            PSSDK.ControlStatus status = controlStatusView.onClicked(episode.ixdaTraInfo, episode.episodeData.index, currentStatus);
            if (status != null && status != currentStatus) {
                PSSDK.ControlViewType type = controlStatusView.getControlViewType();
                switch (type) {
                    case Like:
                        // Reports the like state and the play position, then updates the local
                        // flag and count. A count of 0 that is unliked would go to -1 and is held
                        // at 0.
                        DataApi.reportLikeAction(episode.ixdaTraInfo.id, episode.episodeData.id, status == PSSDK.ControlStatus.Selected, playPageVH.getCurrentPlayTimeSeconds(), null);
                        if (status == PSSDK.ControlStatus.Selected) {
                            episode.episodeData.isLiked = true;
                            episode.episodeData.totalLikeCount += 1;
                        } else {
                            episode.episodeData.isLiked = false;
                            episode.episodeData.totalLikeCount -= 1;
                            if (episode.episodeData.totalLikeCount < 0) {
                                episode.episodeData.totalLikeCount = 0;
                            }
                        }
                        break;
                    case Collect:
                        // Reports the collect state and updates the counters on ixdaTraInfo, with
                        // the count kept at 0 or above just as for likes.
                        DataApi.collect(episode.ixdaTraInfo.id, status == PSSDK.ControlStatus.Selected, null);
                        if (status == PSSDK.ControlStatus.Selected) {
                            episode.ixdaTraInfo.isCollected = true;
                            episode.ixdaTraInfo.totalCollectCount += 1;
                        } else {
                            episode.ixdaTraInfo.isCollected = false;
                            episode.ixdaTraInfo.totalCollectCount -= 1;
                            if (episode.ixdaTraInfo.totalCollectCount < 0) {
                                episode.ixdaTraInfo.totalCollectCount = 0;
                            }
                        }
                        // Collect state is kept on ixdaTraInfo rather than on the episode, so
                        // the items on either side are also refreshed to let their collect views
                        // show the new state.
                        playPageVH.playPageAdapter.notifyItemChanged(playPageVH.getAdapterPosition() - 1);
                        playPageVH.playPageAdapter.notifyItemChanged(playPageVH.getAdapterPosition() + 1);
                        break;
                }
                // The view gets its new status only after the local data is updated, so the extra
                // info it receives shows the new counts.
                controlStatusView.setCurrentStatus(episode.ixdaTraInfo, episode.episodeData.index, status, new PSSDK.StatusExtraInfo(episode.ixdaTraInfo, episode.episodeData));
            }
        }

        /**
         * Saves the episode for later clicks and sets the view's status from the stored Like or
         * Collect flag. Other control types keep their status as it is.
         */
        public void setData(EpisodePlayData episode) {
            this.episode = episode;
            PSSDK.ControlViewType type = controlStatusView.getControlViewType();
            PSSDK.StatusExtraInfo extraInfo = new PSSDK.StatusExtraInfo(episode.ixdaTraInfo, episode.episodeData);
            switch (type) {
                case Like:
                    controlStatusView.setCurrentStatus(episode.ixdaTraInfo, episode.episodeData.index, episode.episodeData.isLiked? PSSDK.ControlStatus.Selected : PSSDK.ControlStatus.Normal, extraInfo);
                    break;
                case Collect:
                    controlStatusView.setCurrentStatus(episode.ixdaTraInfo, episode.episodeData.index, episode.ixdaTraInfo.isCollected? PSSDK.ControlStatus.Selected : PSSDK.ControlStatus.Normal, extraInfo);
                    break;
            }
        }
    }
}

/*
 * Shows one drama episode's player surface: a container for the video, a cover image, a loading
 * overlay, a play button, a 0–1000 seek bar with a time label, a fast-forward animation and a
 * gesture layer. The constructor inflates the layout into this view and wires the seek bar to
 * PlayerSeekListener, which reads durationMs and delegate back from this instance. Preview mode
 * suppresses the play button, seek bar and label. resetPlaybackState and resetWithThumbnail return
 * the view to an unloaded state before the next episode, while hideOverlays clears the cover,
 * loading overlay and play button.
 */
package app.drama.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.TouchListener;
import app.ads.listener.ClickDispatcher;
import app.listeners.ViewLongClickHandler;
import app.ads4.TaggedHolder;
import app.misc.DimensionUtils;
import app.playback2.PlayerSession;

import com.bumptech.glide.Glide;
import com.telrazo.view.FastForwardAnimation;

import java.util.Locale;

import one.drama.shorts.R;

/**
 * 播放视图（View + 交互接线）。
 *
 * <p>负责展示/隐藏进度条、播放按钮、封面/加载态等 UI。
 */
public final class DramaPlayerView extends FrameLayout {
    /**
     * Episode length in milliseconds; 0, its value after a reset, makes the seek listener skip
     * both label updates and seeking.
     */
    public int durationMs;
    /**
     * Only consulted by resetWithThumbnail to decide whether the session's engine needs touching;
     * resetPlaybackState clears it.
     */
    public boolean loaded;

    /**
     * When set, it must be a TaggedHolder whose target is a PlayerSession, because
     * resetWithThumbnail and the seek listener cast it that way.
     */
    public PlayerDelegate delegate;
    /**
     * Read by setPlayBtnVisible and showSeekBar, so while true neither can bring those controls
     * back.
     */
    public boolean previewMode;
    // 进度条显示时是否同时显示进度文本。
    public boolean progressInfoVisible = true;

    public final FrameLayout playerContainer;

    public final ImageView coverView;
    public final ImageView playButton;
    public final RelativeLayout loadingView;

    public final TextView progressInfo;
    public final SeekBar seekBar;
    public final FastForwardAnimation fastForwardView;

    public final View gestureView;
    /** Title of the episode shown in this player, set by the pager's holder binding. */
    public String title;

    public DramaPlayerView(Context context) {
        super(context);
        // Passing this with attachToRoot true adds the inflated children directly under this
        // FrameLayout, so the lookups below search this view's own subtree.
        View root = LayoutInflater.from(context).inflate(R.layout.jowo_self_drama_player_view, this, true);

        playerContainer = root.findViewById(R.id.player_container);

        coverView = root.findViewById(R.id.iv_cover);
        playButton = root.findViewById(R.id.iv_play);
        loadingView = root.findViewById(R.id.rl_loading);
        progressInfo = root.findViewById(R.id.tv_progress_info);
        seekBar = root.findViewById(R.id.seekbar);
        fastForwardView = root.findViewById(R.id.fast_forward_animation);
        gestureView = root.findViewById(R.id.v_gesture);

        // 进度以千分比表示
        seekBar.setMax(1000);
        // The listener keeps this view and reads its current durationMs and delegate at each
        // callback, so both can change after construction.
        seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));

        // The click, long-click and touch handlers on the gesture layer each receive this view.
        gestureView.setOnClickListener(new ClickDispatcher(this, 2));
        gestureView.setOnLongClickListener(new ViewLongClickHandler(this, 6));
        gestureView.setOnTouchListener(new TouchListener(this, 9));
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public void setDelegate(@Nullable PlayerDelegate delegate) {
        this.delegate = delegate;
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPlayBtnVisible(boolean visible) {
        // 预览模式下播放按钮不参与叠层展示。
        playButton.setVisibility(visible && !previewMode ? VISIBLE : GONE);
    }

    /** Playback went on: the play button goes away. */
    public void onPlayResumed() {
        setPlayBtnVisible(false);
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
        // Turning preview mode off only clears the flag; the hidden controls stay hidden until
        // showSeekBar or setPlayBtnVisible shows them again.
        if (!previewMode) return;
        playButton.setVisibility(GONE);
        seekBar.setVisibility(GONE);
        progressInfo.setVisibility(GONE);
        fastForwardView.setVisibility(GONE);
    }

    public void setProgressInfoVisibleWhenSeekBarShown(boolean visible) {
        this.progressInfoVisible = visible;
        // Passing true does not show the label at once; it appears on the next showSeekBar call.
        if (!visible) {
            progressInfo.setVisibility(GONE);
        }
    }

    public void setSeekBarBottomMarginDp(int bottomMarginDp) {
        // Negative values are clamped to 0, and the progress label sits 40 dp above the seek bar's
        // margin, e.g. 16 gives 16 dp for the bar and 56 dp for the label. Both views must already
        // carry FrameLayout.LayoutParams for the casts below.
        int safeDp = Math.max(0, bottomMarginDp);
        FrameLayout.LayoutParams seekLp = (FrameLayout.LayoutParams) seekBar.getLayoutParams();
        seekLp.bottomMargin = DimensionUtils.dpToPx(safeDp);
        seekBar.setLayoutParams(seekLp);

        FrameLayout.LayoutParams progressLp = (FrameLayout.LayoutParams) progressInfo.getLayoutParams();
        progressLp.bottomMargin = DimensionUtils.dpToPx(safeDp + 40);
        progressInfo.setLayoutParams(progressLp);
    }

    public void setThumbnail(@Nullable String url) {
        Activity activity = null;
        Context view = this.getContext();
        // Walks the ContextWrapper chain from this view's context to find the hosting Activity,
        // stopping at the first Activity or when a wrapper returns itself as its base context.
        while (view instanceof ContextWrapper) {
            if (view instanceof Activity) {
                activity = (Activity) view;
                break;
            }
            Context baseContext = ((ContextWrapper) view).getBaseContext();
            if (baseContext == view) {
                break;
            }
            view = baseContext;
        }
        // No load is started for a finishing or destroyed Activity; if no Activity was found the
        // load goes ahead.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
        // The cover is made visible here and stays visible until hideOverlays hides it.
        coverView.setVisibility(VISIBLE);
        Glide.with(this)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .disallowHardwareConfig()
                .into(coverView);
    }

    public void showSeekBar() {
        if (previewMode) return;
        seekBar.setVisibility(VISIBLE);
        // 进度文本仅在允许时随进度条一起显示。
        progressInfo.setVisibility(progressInfoVisible ? VISIBLE : GONE);
    }

    public void resetWithThumbnail(@Nullable String url) {
        // The session is touched only for a loaded episode with a delegate: the engine's playing
        // flag is cleared and the session's stored volume is applied to the engine again before
        // the display state is reset.
        if (loaded) {
            PlayerDelegate d = delegate;
            if (d != null) {
                PlayerSession session = (PlayerSession) ((TaggedHolder) d).target;
                session.engine.playing = false;
                float volume = session.volume;
                session.engine.setVolume(volume);
            }
        }
        resetPlaybackState();
        setThumbnail(url);
    }

    /**
     * 重置播放展示状态（不处理封面图）。
     */
    public void resetPlaybackState() {
        loaded = false;

        fastForwardView.hideAnimation();

        durationMs = 0;
        seekBar.setProgress(0);
        // Writes "00:00 / 00:00" so the label shows no stale time; the cover image is left as it
        // is.
        updateProgressText(0, 0);

        loadingView.setVisibility(GONE);
        playButton.setVisibility(GONE);
        seekBar.setVisibility(GONE);
        progressInfo.setVisibility(GONE);
    }

    /**
     * Leaves the seek bar and progress label as they are.
     */
    public void hideOverlays() {
        coverView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        playButton.setVisibility(GONE);
    }

    public void updateProgressText(int currentTimeMs, int durationMs) {
        progressInfo.setText(formatTime(currentTimeMs) + " / " + formatTime(durationMs));
    }

    public static String formatTime(int millis) {
        // Negative input is clamped to 0 and minutes are not wrapped into hours, e.g. 3725000 ms
        // gives 3725 s, which is 62 minutes and 5 seconds, "62:05". Locale.US keeps the digits
        // ASCII.
        int totalSeconds = Math.max(0, millis / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}

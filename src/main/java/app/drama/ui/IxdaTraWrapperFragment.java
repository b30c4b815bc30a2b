/*
 * Hosts one drama page inside the For You pager and plays it in one of two ways: through the
 * ShortPlay SDK's detail fragment when the drama's original data is a ShortPlay, or through an
 * in-app PlayerSession drawn into a DramaPlayerView. onCreate restores the drama from the
 * arguments, onViewCreated binds the views and builds the chosen player, and onResume and onPause
 * drive resumePlay and pausePlay. Every session created, consumed or released advances
 * sessionCounter, and isCurrentSession compares that generation so callbacks from an older session
 * are rejected. Binding an episode updates the index, the bottom description and tracking, and
 * pauseIfInactive stops playback whenever this page is not the selected, visible drama.
 */
package app.drama.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.core.TouchListener;
import app.playback.PresenterBinding;
import app.base2.PresenterDialogFragment;
import app.callback2.ContextListenerQ;
import app.callback2.TaskListenerP;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.playback2.PlayerSession;
import app.playback2.PlaybackHandoffStore;
import app.drama.player.DramaPlayerView;
import app.drama.tasks.HistoryUpdateTask;
import app.drama.tasks.PlayProgressLoadTask;
import app.adsdk.AdSdkUtils;
import app.pangle.drama.PangleDramaData;
import app.listeners.ViewLongClickHandler;
import tabs.TabFragment;
import ui.blur.PreDrawDispatcher;
import analytics.PlaybackConfig;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.facebook.internal.c_2;
import com.telrazo.presenters.IxdaTraWrapperPresenter;
import com.telrazo.view.FastForwardAnimation;
import app.model.DramaItem;
import app.core7.DramaApiController;
import app.bundle.BundleUtils;
import app.util.log.LogUtils;
import app.drama.display.VideoDisplayModes;
import app.tracking.EventTracker;
import app.callbacks.ItemSelectCallback;

import one.drama.shorts.R;

import org.json.JSONException;
import org.json.JSONObject;

@PresenterBinding(IxdaTraWrapperPresenter.class)
public class IxdaTraWrapperFragment extends PresenterDialogFragment<TaskListenerP> implements ContextListenerQ {
    /**
     * Static, so one value is shared by every instance and passed to episode-play tracking.
     */
    public static String playSource;
    public static final AppLogger2 LOG = new AppLogger2("IxdaTraWrapperFragment");
    public PreDrawDispatcher preDrawListener;
    public boolean isTransitioning;
    public boolean showImmersive;
    public TextView playSpeedText;
    public boolean isPlayPaused;
    public FastForwardAnimation fastForwardAnimation;
    public View descMask;
    public boolean isBottomDescExpanded;
    public TextView bottomDescText;
    public ImageView bottomAngleIcon;
    public boolean isInImmersive;
    public RelativeLayout rootContainer;
    public ImageView exitImmersiveIcon;
    public DramaItem dramaData;
    /**
     * Fallback episode for resuming when episodeIndex is still 0; it starts at 1 and follows each
     * bound episode.
     */
    public int lastEpisodeIndex = 1;
    public boolean invalidDataReported;
    /**
     * Reset in onDestroyView, where its sequence is advanced instead of being zeroed.
     */
    public final WatchProgress sessionState = new WatchProgress();
    public int episodeIndex = 0;
    public boolean isEpisodeTracked;
    /**
     * Generation counter; a listener stores the value current at its creation and its callbacks
     * count only while that value still matches.
     */
    public long sessionCounter;
    public PlayerSession playerSession;
    public DramaPlayerView progressView;
    public boolean isProgressReported;
    public String lastReportedDramaId;
    public int lastReportedIndex;
    /**
     * Incremented for each progress report and handed to the load task with it.
     */
    public long reportSequence;
    /**
     * Set together with isConsumePending; onResume consumes the handoff once and clears both.
     */
    public String pendingSessionId;
    public boolean isConsumePending;
    public boolean isDramaBound;
    public LinearLayout favoriteLayout;
    public ImageView favoriteIcon;
    public LinearLayout immersiveLayout;
    public boolean isPausedByUser;
    public boolean hasStartedPlayback;
    public final long defaultPosition = -1L;
    public long lastPosition = 0L;

    public IxdaTraWrapperFragment() {
    }

    // True when a callback still belongs to the current session, drama and episode.
    public static boolean isCurrentSession(IxdaTraWrapperFragment fragment, PlayerSession session, long generation, AdSdkUtils item) {
        // Both the session object and its generation must match: a consumed session is the same
        // object but receives a new generation, so listeners built before the handoff fail this
        // check. Requires a non-null item.
        return session == fragment.playerSession && generation == fragment.sessionCounter && fragment.dramaData != null && fragment.dramaData.getId().equals(item.getFullKey()) && fragment.episodeIndex == item.getVersion();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.showImmersive = arguments.getBoolean("show_immersive");
            String dramaDataJson = arguments.getString("drama_data_json");
            // Cleared first so that only a successful parse or the ShortPlay argument can set it.
            this.dramaData = null;
            if (!TextUtils.isEmpty(dramaDataJson)) {
                try {
                    DramaItem restored = DramaApiController.getInstance().provider.parseDrama(new JSONObject(dramaDataJson));
                    // A parsed drama is kept only when it carries original data; otherwise the
                    // code falls back to the parcelable ShortPlay argument.
                    if (restored != null && restored.getOriginalData() != null) {
                        this.dramaData = restored;
                    } else {
                        LOG.error("restoreDramaData, restored drama data is invalid", null);
                    }
                } catch (JSONException | RuntimeException e) {
                    LOG.error("restoreDramaData, failed to parse saved drama data", e);
                }
            }

            if (this.dramaData == null) {
                ShortPlay ixdaTra = arguments.getParcelable("short_play");
                if (ixdaTra != null) {
                    this.dramaData = new PangleDramaData(ixdaTra);
                }
            }

            // Only logged here; onViewCreated sees the same invalid state and reports it to the
            // parent.
            if (this.dramaData == null || this.dramaData.getOriginalData() == null) {
                LOG.error("onCreate, failed to restore drama data", null);
            }

            this.isInImmersive = arguments.getBoolean("is_in_immersive");
            // The bottom description always starts collapsed, whatever state was saved before.
            this.isBottomDescExpanded = false;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_play_wrapper, container, false);
    }

    @Override
    public final void onDestroyView() {
        WatchProgress sessionState = this.sessionState;
        // Progress tracking is cleared while the view is torn down.
        ++sessionState.sequence;
        sessionState.source = null;
        sessionState.episode = 0;
        sessionState.started = false;
        // The pre-draw listener is removed while the description view and its tree observer still
        // exist.
        this.removePreDrawListener();
        // Releases the in-app session unless the SDK mode is active or a fullscreen handoff is
        // pending.
        this.releaseInactiveSession();
        super.onDestroyView();
    }

    public final void pausePlay() {
        LOG.debug("pausePlay");
        ShortPlayFragment detailFragment = this.getDetailFragment();
        // SDK mode takes priority; the in-app session is used only when no detail fragment is
        // attached.
        if (detailFragment != null) {
            detailFragment.pausePlay();
        } else {
            // With neither player present this returns early, so isPlayPaused stays unchanged.
            if (this.playerSession == null) {
                return;
            }

            this.playerSession.pause();
        }

        this.isPlayPaused = true;
    }

    public final void resumePlay() {
        LOG.debug("resumePlay");
        ShortPlayFragment detailFragment = this.getDetailFragment();
        if (detailFragment == null) {
            // With no session yet, one is created (only possible once the player view exists) and
            // the presenter is asked to load an episode. For example, episodeIndex 0 and
            // lastEpisodeIndex 1 load episode 1, and Math.max keeps the request at 1 or above.
            if (this.playerSession == null) {
                this.ensurePlayerSession();
                if (this.playerSession != null && this.dramaData != null) {
                    int episodeToPlay = this.episodeIndex > 0 ? this.episodeIndex : this.lastEpisodeIndex;
                    ((IxdaTraWrapperPresenter) this.presenter.S()).loadEpisode(Math.max(1, episodeToPlay), this.dramaData.getId());
                    this.isPlayPaused = false;
                }
                // Returns without clearing isPlayPaused when the session could not be created or
                // no drama is set.
                return;
            } else {
                int episodeToResume = this.episodeIndex > 0 ? this.episodeIndex : this.lastEpisodeIndex;
                DramaItem currentDrama = this.dramaData;
                boolean sameSession;
                if (currentDrama == null) {
                    sameSession = false;
                } else {
                    // Checks whether the existing session is already showing this drama's episode,
                    // using the same fallback and clamp as above.
                    sameSession = this.playerSession.isVisualSessionFor(Math.max(1, episodeToResume), currentDrama.getId());
                }

                if (sameSession) {
                    ViewPagerForYouFragment pagerFragment = this.getParentFragment() instanceof ViewPagerForYouFragment ? (ViewPagerForYouFragment) this.getParentFragment() : null;
                    // A page that is not the pager's current drama keeps its visual session but is
                    // not promoted to play.
                    if (pagerFragment != null && !pagerFragment.isCurrentDrama(this.dramaData.getId())) {
                        return;
                    }

                    AdSdkUtils currentItem = this.playerSession.currentItem;
                    if (currentItem != null) {
                        // Binds the session's item in case it was not bound yet; bindEpisodeOnce
                        // ignores repeats and items of other dramas.
                        this.bindEpisodeOnce(currentItem);
                    }

                    PlayerSession currentSession = this.playerSession;
                    long currentGeneration = this.sessionCounter;
                    // The session is promoted with the current generation and a new listener
                    // carrying that generation, so its callbacks pass isCurrentSession.
                    currentSession.promote(currentGeneration, new PlaybackEventListener(this, currentSession, currentGeneration));
                } else {
                    // A session that is showing something else is simply resumed.
                    this.playerSession.resume();
                }
            }
        } else {
            detailFragment.startPlay();
        }

        this.isPlayPaused = false;
    }

    public final ShortPlayFragment getDetailFragment() {
        // The tag matches the one used when onViewCreated adds the SDK fragment, so this is null
        // in in-app mode and before that transaction runs.
        Fragment fragment = this.getChildFragmentManager().findFragmentByTag("detail_fragment");
        return fragment instanceof ShortPlayFragment ? (ShortPlayFragment) fragment : null;
    }

    public final boolean isIxdaTraMode() {
        // Selects the playback mode: only a drama whose original data is a ShortPlay uses the SDK
        // detail fragment.
        return this.dramaData != null && this.dramaData.getOriginalData() instanceof ShortPlay;
    }

    public final void bindEpisode(AdSdkUtils item) {
        // Clearing the report state lets reportPlayProgress fire once more for the new episode.
        this.isProgressReported = false;
        this.lastReportedDramaId = null;
        this.lastReportedIndex = 0;
        this.episodeIndex = item.getVersion();
        this.lastEpisodeIndex = this.episodeIndex;
        this.isEpisodeTracked = false;
        this.showEpisodeTitle(this.episodeIndex);
        // Clearing the flag makes the following bindEpisodeOnce accept this item and track the
        // episode play.
        this.isDramaBound = false;
        this.bindEpisodeOnce(item);
        // Requires a non-null playerSession. Playback starts first, and pauseIfInactive then stops
        // it at once if this page is not active.
        this.playerSession.play(item, "one_drama_for_you", false);
        this.pauseIfInactive();
    }

    public final void ensurePlayerSession() {
        // A no-op until the in-app player view exists, which happens only in in-app mode, and also
        // a no-op when a session already exists.
        if (this.progressView != null && this.playerSession == null) {
            PlayerSession pooledSession = new PlayerSession(this.requireContext(), this.progressView);
            this.playerSession = pooledSession;
            pooledSession.surface = "for_you";
            pooledSession.setVolume(PlaybackConfig.getPlaybackSpeed(this.requireContext()));
            // Pre-incremented, so the first session gets generation 1 when the counter starts at
            // 0.
            long currentGeneration = ++this.sessionCounter;
            pooledSession.generation = currentGeneration;
            pooledSession.listener = new PlaybackEventListener(this, pooledSession, currentGeneration);
        }
    }

    public final void releaseInactiveSession() {
        // Kept in SDK mode and while a fullscreen handoff is waiting to be consumed in onResume.
        if (!this.isIxdaTraMode() && !this.isConsumePending && this.playerSession != null) {
            LogUtils.appendAndDebug(new StringBuilder("[player_session] stage=release_inactive surface=for_you, ep="), this.episodeIndex, LOG);
            // The counter advances before release, so late callbacks from the old listener no
            // longer match.
            ++this.sessionCounter;
            this.playerSession.release();
            this.playerSession = null;
            this.isProgressReported = false;
            this.lastReportedDramaId = null;
            this.lastReportedIndex = 0;
        }
    }

    public final void removePreDrawListener() {
        if (this.preDrawListener != null && this.bottomDescText != null) {
            ViewTreeObserver treeObserver = this.bottomDescText.getViewTreeObserver();
            // Removing a listener through a tree observer that is no longer alive throws, so the
            // removal is skipped then; the field is cleared either way.
            if (treeObserver.isAlive()) {
                treeObserver.removeOnPreDrawListener(this.preDrawListener);
            }

            this.preDrawListener = null;
        }
    }

    public final boolean pauseIfInactive() {
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof ViewPagerForYouFragment && this.dramaData != null) {
            ViewPagerForYouFragment pagerFragment = (ViewPagerForYouFragment) parentFragment;
            DramaIdGate adState = pagerFragment.scrollAdState;
            Fragment grandFragment = pagerFragment.getParentFragment();
            boolean shouldPause;
            // No pause happens only when the host tab is selected, the pager is visible to the
            // user, the ad state is not paused and this drama is the pager's current one. For
            // example, an unselected tab gives shouldPause = true.
            if (grandFragment instanceof TabFragment && ((TabFragment) grandFragment).selected && pagerFragment.visibleToUser && !adState.paused) {
                shouldPause = !pagerFragment.isCurrentDrama(this.dramaData.getId());
            } else {
                shouldPause = true;
            }

            Fragment hostFragment = pagerFragment.getParentFragment();
            // Used only for the log line below.
            boolean isActive = hostFragment instanceof TabFragment && ((TabFragment) hostFragment).selected && pagerFragment.visibleToUser;
            LOG.debug("pauseIfNeededAfterPlaybackStarted, dramaId: " + this.dramaData.getId() + ", isActive: " + isActive + ", isPaused: " + adState.paused + ", isPageSelected: " + pagerFragment.isCurrentDrama(this.dramaData.getId()));
            // Returns true only when it paused; it returns false when the parent is not the pager
            // or no drama is set.
            if (shouldPause) {
                this.pausePlay();
                return true;
            }
        }

        return false;
    }

    public final void bindEpisodeOnce(AdSdkUtils item) {
        // Accepts only the first item of this drama after each reset of isDramaBound, so
        // episode-play tracking is sent once per binding; items of other dramas are ignored.
        if (!this.isDramaBound && this.dramaData != null && this.dramaData.getId().equals(item.getFullKey())) {
            this.isDramaBound = true;
            this.episodeIndex = item.getVersion();
            this.lastEpisodeIndex = this.episodeIndex;
            this.isEpisodeTracked = false;
            this.showEpisodeTitle(this.episodeIndex);
            EventTracker.getInstance().trackEpisodePlay(this.episodeIndex, this.dramaData.getId(), playSource);
        }
    }

    public final void reportPlayProgress(int episode) {
        // Reports once per binding; bindEpisode and releaseInactiveSession clear the flag.
        if (this.isProgressReported || this.dramaData == null) {
            return;
        }

        this.isProgressReported = true;
        // Clamped so that, for example, episode 0 is reported as 1.
        this.lastEpisodeIndex = Math.max(1, episode);
        this.lastReportedDramaId = this.dramaData.getId();
        this.lastReportedIndex = this.lastEpisodeIndex;
        this.reportSequence += 1L;

        IxdaTraWrapperPresenter wrapperPresenter = (IxdaTraWrapperPresenter) this.presenter.S();
        String dramaId = this.dramaData.getId();
        int reportedEpisode = this.lastEpisodeIndex;
        long sequence = this.reportSequence;
        ContextListenerQ attachedView = (ContextListenerQ) wrapperPresenter.attachedView;
        // When the presenter has no attached view with a context, the task is skipped but the flag
        // stays set, so nothing is retried for this binding.
        if (attachedView != null && attachedView.getContext() != null) {
            // The background task receives the application context rather than the view's own
            // context.
            Context applicationContext = attachedView.getContext().getApplicationContext();
            ThreadPools.backgroundExecutor.execute(new PlayProgressLoadTask(wrapperPresenter, applicationContext, dramaId, reportedEpisode, sequence, 1));
        }
    }

    @Override
    public final void onPause() {
        // Playback is paused before the framework pause runs.
        this.pausePlay();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.dramaData != null && this.dramaData.getOriginalData() != null) {
            LOG.debug("onResume > id: " + this.dramaData.getId());
            // Shows the stored speed with an "X" suffix, for example 1.5 becomes "1.5X".
            playSpeedText.setText(PlaybackConfig.getPlaybackSpeed(this.requireContext()) + "X");
            if (this.getDetailFragment() != null) {
                this.getDetailFragment().setVideoSpeed(PlaybackConfig.getPlaybackSpeed(this.requireContext()));
            } else if (this.playerSession != null) {
                this.playerSession.setVolume(PlaybackConfig.getPlaybackSpeed(this.requireContext()));
            }
            if (this.isAdded()) {
                ((IxdaTraWrapperPresenter) presenter.S()).updateHistory(this.dramaData.getId());
            }

            // The SDK fragment's onResume is forwarded except when the pager's current tag is
            // "from_toolbar_search".
            if (!"from_toolbar_search".equals(ViewPagerForYouFragment.currentTag)) {
                ShortPlayFragment ixdaTraFragment = this.getDetailFragment();
                if (ixdaTraFragment != null) {
                    ixdaTraFragment.onResume();
                }
            }

            // Take over the session handed back from the fullscreen player, if any.
            if (this.isConsumePending && this.dramaData != null) {
                String handoffId = this.pendingSessionId;
                String dramaId = this.dramaData.getId();
                int pagerEpisode = Math.max(1, this.episodeIndex);
                c_2 handoff;
                // The handoff is looked up by session id, drama id and episode while holding the
                // store's class lock.
                synchronized (PlaybackHandoffStore.class) {
                    handoff = PlaybackHandoffStore.takeHandoff(handoffId, dramaId, true, pagerEpisode, "consume_for_you");
                }
                // Both flags are cleared whatever the lookup returns, so a handoff is consumed at
                // most once.
                this.isConsumePending = false;
                this.pendingSessionId = null;
                if (handoff == null) {
                    // With no handoff available, the page falls back to creating its own session.
                    this.ensurePlayerSession();
                } else {
                    this.playerSession = (PlayerSession) handoff.d;
                    this.playerSession.surface = "for_you";
                    // The handed-over session gets a new generation and a new listener, so
                    // callbacks still aimed at the fullscreen listener are rejected.
                    long newGeneration = ++this.sessionCounter;
                    this.playerSession.generation = newGeneration;
                    if (this.progressView != null) {
                        this.playerSession.attachView(this.progressView);
                    }

                    this.playerSession.listener = new PlaybackEventListener(this, this.playerSession, newGeneration);
                    this.playerSession.restoreRetainedUi();
                    LOG.debug("[player_session] stage=consume_from_fullscreen, surface=for_you, ep=" + ((AdSdkUtils) handoff.e).getVersion());
                }
            }

            // The page is ready when the player of its mode exists: the detail fragment in SDK
            // mode, the session otherwise.
            boolean readyToPlay;
            if (this.isIxdaTraMode()) {
                readyToPlay = this.getDetailFragment() != null;
            } else {
                readyToPlay = this.playerSession != null;
            }

            // Resumes only while playback has not started, and pauses again at once if this page
            // is not the active one.
            if (readyToPlay && !this.hasStartedPlayback) {
                this.resumePlay();
                this.pauseIfInactive();
            }

        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound only for valid drama data; otherwise the parent is told once through a
        // fragment result.
        if (this.dramaData != null && this.dramaData.getOriginalData() != null) {
            this.descMask = view.findViewById(R.id.v_desc_mask);
            this.playSpeedText = view.findViewById(R.id.tv_play_speed);
            this.playSpeedText.setOnClickListener(new PlayerControlClickListener(this, 0));
            this.favoriteLayout = view.findViewById(R.id.ll_favorite);
            this.immersiveLayout = view.findViewById(R.id.ll_immersive);
            View gestureView = view.findViewById(R.id.long_click_cover_view);
            this.rootContainer = view.findViewById(R.id.rl_root_container);
            gestureView.setOnLongClickListener(new ViewLongClickHandler(this, 4));
            gestureView.setOnClickListener(new PlayerControlClickListener(this, 3));
            gestureView.setOnTouchListener(new TouchListener(this, 5));
            this.favoriteIcon = view.findViewById(R.id.iv_favorite);
            this.bottomAngleIcon = view.findViewById(R.id.iv_bottom_angle);
            this.fastForwardAnimation = view.findViewById(R.id.fast_forward_animation);
            this.exitImmersiveIcon = view.findViewById(R.id.iv_exit_immersive);
            this.bottomDescText = view.findViewById(R.id.tv_bottom_desc);
            this.bottomDescText.setText(R.string.dr_loading);
            ((TextView) view.findViewById(R.id.tv_bottom_title)).setText(this.dramaData.getTitle());
            ((TextView) view.findViewById(R.id.tv_all_episodes_count)).setText(this.getString(R.string.total_episodes_count, this.dramaData.getTotalEpisodes()));
            RelativeLayout allEpisodesArea = view.findViewById(R.id.rl_all_episodes_area);
            allEpisodesArea.setOnClickListener(new PlayerControlClickListener(this, 4));
            // Restores the immersive state read from the arguments in onCreate.
            if (this.isInImmersive) {
                this.enterImmersive();
            } else {
                this.exitImmersive();
            }

            // The immersive control is hidden unless the arguments enable it.
            if (!this.showImmersive) {
                this.immersiveLayout.setVisibility(View.GONE);
            }

            // In SDK mode the detail fragment is added as a child, and getDetailFragment finds it
            // under the same tag.
            if (this.isIxdaTraMode()) {
                FragmentManager childFragmentManager = this.getChildFragmentManager();
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                Fragment detailFragment = null;
                Object dramaOriginalData = this.dramaData.getOriginalData();
                if (!(dramaOriginalData instanceof ShortPlay)) {
                    LOG.error("createIxdaTraFragment, original data is not ShortPlay, dramaId: " + this.dramaData.getId(), null);
                } else {
                    // The SDK page hides its top-left close button and title, plays a single item,
                    // hides the bottom extra view and takes its display mode from this drama.
                    PSSDK.DetailPageConfig config = (new PSSDK.DetailPageConfig.Builder()).hideLeftTopCloseAndTitle(true, null).displayTextVisibility(2, false).displayTextVisibility(3, false).playSingleItem(true).displayBottomExtraView(false).progressBarMarginToBottom(50).setCoverImageScaleType(ImageView.ScaleType.CENTER_CROP).setVideoDisplayMode(VideoDisplayModes.resolve(this.requireContext(), this.dramaData)).build();
                    detailFragment = PSSDK.createDetailFragment((ShortPlay) dramaOriginalData, config, new DetailPageListener(this));
                }

                // Nothing is committed when no detail fragment was created.
                if (detailFragment != null) {
                    fragmentTransaction.add(R.id.fl_fragment_container, detailFragment, "detail_fragment");
                    fragmentTransaction.commit();
                }
            } else {
                ViewGroup playerContainer = view.findViewById(R.id.fl_fragment_container);
                // In in-app mode the player view fills the container and must exist before
                // ensurePlayerSession, which needs it.
                this.progressView = new DramaPlayerView(this.requireContext());
                this.progressView.setProgressInfoVisibleWhenSeekBarShown(false);
                this.progressView.setSeekBarBottomMarginDp(41);
                playerContainer.addView(this.progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                this.ensurePlayerSession();
                this.immersiveLayout.setOnClickListener(new PlayerControlClickListener(this, 5));
                this.exitImmersiveIcon.setOnClickListener(new PlayerControlClickListener(this, 6));
                ((IxdaTraWrapperPresenter) presenter.S()).updateHistory(this.dramaData.getId());

                IxdaTraWrapperPresenter firstPresenter = (IxdaTraWrapperPresenter) presenter.S();
                String firstDramaId = this.dramaData.getId();
                ContextListenerQ firstView = (ContextListenerQ) firstPresenter.attachedView;
                if (firstView != null && firstView.getContext() != null) {
                    Context context = firstView.getContext();
                    // Two history tasks are queued, with last arguments 1 and 2, each only when
                    // the presenter has an attached view with a context.
                    ThreadPools.backgroundExecutor.execute(new HistoryUpdateTask(firstPresenter, context, firstDramaId, 1));
                }

                IxdaTraWrapperPresenter secondPresenter = (IxdaTraWrapperPresenter) presenter.S();
                String secondDramaId = this.dramaData.getId();
                ContextListenerQ secondView = (ContextListenerQ) secondPresenter.attachedView;
                if (secondView != null && secondView.getContext() != null) {
                    Context context = secondView.getContext();
                    ThreadPools.backgroundExecutor.execute(new HistoryUpdateTask(secondPresenter, context, secondDramaId, 2));
                }
            }

            // Listens for speed selections from child fragments under the "set_play_speed" key.
            this.getChildFragmentManager().setFragmentResultListener("set_play_speed", this, new ItemSelectCallback(this, 11));
        } else if (!this.invalidDataReported) {
            // The flag limits this report to once per fragment instance, even if the view is
            // created again.
            this.invalidDataReported = true;
            Bundle resultBundle = BundleUtils.of("event_type", "invalid_drama_data");
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                resultBundle.putString("drama_id", arguments.getString("drama_id"));
            }

            resultBundle.putString("fragment_tag", this.getTag());
            // The result carries the event type, the drama id from the arguments when present, and
            // this fragment's tag.
            this.getParentFragmentManager().setFragmentResult("fragment_result", resultBundle);
        }
    }

    /**
     * The null checks allow calls before the views are bound.
     */
    public final void enterImmersive() {
        // The state flag is set first, so the mode is recorded even when the views are not bound
        // yet.
        this.isInImmersive = true;
        if (this.rootContainer != null) {
            this.rootContainer.setVisibility(View.GONE);
        }

        if (this.exitImmersiveIcon != null) {
            this.exitImmersiveIcon.setVisibility(View.VISIBLE);
        }

    }

    public final void exitImmersive() {
        // Reverses enterImmersive: the root container is shown and the exit icon is hidden.
        this.isInImmersive = false;
        if (this.rootContainer != null) {
            this.rootContainer.setVisibility(View.VISIBLE);
        }

        if (this.exitImmersiveIcon != null) {
            this.exitImmersiveIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Requires bound views. Collapsed shows 2 lines
     * with the angle aligned to the text bottom. Expanded shows up to 20 lines with the angle
     * below the text.
     */
    public final void toggleBottomDesc() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.bottomAngleIcon.getLayoutParams();
        if (this.isBottomDescExpanded) {
            this.bottomDescText.setMaxLines(2);
            this.bottomDescText.setEllipsize(TextUtils.TruncateAt.END);
            this.bottomAngleIcon.setImageResource(R.drawable.dr_icon_bottom_desc_angle_down);
            this.descMask.setVisibility(View.GONE);
            // The opposite rule is removed before the new one is added, so the angle keeps a
            // single vertical rule.
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_bottom_desc);
        } else {
            this.bottomDescText.setMaxLines(20);
            this.bottomDescText.setEllipsize(TextUtils.TruncateAt.END);
            this.bottomAngleIcon.setImageResource(R.drawable.dr_icon_bottom_desc_angle_up);
            this.descMask.setVisibility(View.VISIBLE);
            layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_bottom_desc);
        }

        // The changed params are set again so the new rule is applied.
        this.bottomAngleIcon.setLayoutParams(layoutParams);
        // The flag flips only after the views match the new state.
        this.isBottomDescExpanded = !this.isBottomDescExpanded;
    }

    public final void applyPlaybackSpeed(float speed) {
        // Routes the speed to whichever player this mode uses; with neither present nothing
        // happens.
        if (this.isIxdaTraMode()) {
            ShortPlayFragment ixdaTraFragment = this.getDetailFragment();
            if (ixdaTraFragment != null) {
                ixdaTraFragment.setVideoSpeed(speed);
            }
        } else if (this.playerSession != null) {
            this.playerSession.setVolume(speed);
        }

    }

    /**
     * Requires dramaData and bound views. The text is first laid out with 20 lines, no ellipsis
     * and the angle INVISIBLE, then the pre-draw listener runs once measured.
     */
    public final void showEpisodeTitle(int episodeIndex) {
        // For episode 3 this is the episode_index string formatted with 3, then " | ", then the
        // drama description.
        String textContent = this.getString(R.string.episode_index, episodeIndex) + " | " + this.dramaData.getDescription();
        // The previous listener is removed first, so at most one pre-draw listener stays
        // registered.
        this.removePreDrawListener();
        this.isBottomDescExpanded = false;
        this.descMask.setVisibility(View.GONE);
        this.bottomDescText.setMaxLines(20);
        this.bottomDescText.setEllipsize(null);
        // Click handlers are cleared here, and nothing in this method adds them back.
        this.bottomDescText.setOnClickListener(null);
        this.bottomAngleIcon.setOnClickListener(null);
        this.bottomAngleIcon.setVisibility(View.INVISIBLE);
        this.bottomDescText.setText(textContent);
        this.preDrawListener = new PreDrawDispatcher(this, 3);
        this.bottomDescText.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }
}

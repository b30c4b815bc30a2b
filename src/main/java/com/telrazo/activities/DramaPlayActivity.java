package com.telrazo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.core.TouchListener;

import ads.director.InterstitialAdController;

import app.tracking.AdListenerRegistry;

import app.billing.AppContextProvider;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.google.ads.mediation.chartboost.k_2;
import com.ironsource.yh_2;
import com.telrazo.presenters.DramaPlayPresenter;
import com.telrazo.view.FastForwardAnimation;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import pending.PendingTarget;

import app.drama.ui.DramaCompleteRecommendationFragment;
import app.drama.ui.DramaExitConfirmationFragment;

import display.VideoDisplayModes;

import pangle.shortplay.DubLocalToggleHelper;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import gestures.LongClickListener;

import insets.InsetsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.stream.Collectors;

import app.adsdk.AdSdkUtils;

import app.utils.AppUtils;

import app.license.LicenseManager;

import app.feedback.MappingFunction;

import app.model.DramaItem;

import one.drama.shorts.R;

import app.pangle.drama.PangleDramaData;

import playback.AdCustomProvider;
import playback.DelayedTask;
import app.dispatch4.DramaDetailListener;
import app.dispatch4.DramaPlayClickListener;
import app.dispatch4.DramaPlayClickListener2;
import app.dispatch4.DramaPlayResultListener;
import app.dispatch4.DramaPlayerCallback;
import playback.EnterDramaAdCallback;
import app.dispatch4.DramaPlayNotificationPromptHandler;
import playback.InterstitialCloseCallback;
import app.dispatch4.MultiTypeAdapter;
import app.dispatch4.DramaPlayPaddingListener;
import playback.PersistDubRunnable;
import app.dispatch4.PlayerViewHolder;
import app.dispatch4.PlaybackState;

import app.lifecycle.AppLogger2;
import core.MainThread;
import app.lifecycle.ThreadPools;

import app.callback2.TaskListenerF;
import app.callback2.EventListenerG;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.playback.PresenterBinding;

import app.drama.player.DramaPlayerView;

import preload.CloseIconComponent;

import prefs.DubPreference;

import rate.LocaleUtil;

import app.dispatch5.MultiTask;

import app.playback2.PlaybackHandoffStore;
import app.playback2.PlayerSession;

import trace.EpisodeKeys;

import tracking.EventTracker;

import ui.DisplayUtils;
import ui.ViewUtils;

import values.DubModes;

import worker.DetailFragmentTask;

import app.drama.tasks.DramaLoadTask;
import tasks.EpisodeUpdateTask;
import app.drama.tasks.ExitRecommendationTask;
import app.drama.tasks.PreloadDramaTask;
import tasks.PresenterCallbackTask;

import config.RemoteConfig;

/**
 * The presenter is reached through presenterDelegate.S(); every background task below is queued
 * only when that presenter's view field is non-null, and the view is then cast back to this
 * activity.
 */
@PresenterBinding(DramaPlayPresenter.class)
public class DramaPlayActivity extends ThemedBaseActivity<TaskListenerF> implements EventListenerG {

    /**
     * Shared static logger; the "[player_session]" and "[preload_trace]" stage messages written
     * through it are the main trace of session and preload decisions.
     */
    public static final AppLogger2 log = new AppLogger2("DramaPlayActivity");

    /**
     * Episodes are 1-based throughout this class, while pager positions are 0-based, so episode N
     * sits at pager position N - 1.
     */
    private static final int DEFAULT_START_INDEX = 1;

    // Favorite and controller views
    public ImageView favoriteIcon;
    /** Whether the holder title is refreshed when the episode is selected */
    public boolean holderTitlePending;
    /**
     * Hidden by recordEpisodeSelected each time an episode is selected.
     */
    public ImageView playIcon;
    /** handoff_token for for_you entry */
    public String handoffToken;
    /**
     * Its click listener is installed in setupDramaViews, not in onCreate.
     */
    public ImageView backIcon;
    /**
     * Set once the session has been offered back in onDestroy, so the offer is made at most once
     * per activity.
     */
    public boolean offeredBackToForYou;
    /**
     * Receives a window-insets listener in setupDramaViews.
     */
    public View topBarMask;
    /** Whether the player session was taken over from the For You page */
    public boolean consumedFromForYou;
    /**
     * Shows the episode number; written by updateEpisodeTitle at most once per play generation.
     */
    public TextView titleView;
    /** Play generation counter */
    public long playGeneration;
    /**
     * Filled with the drama title in setupDramaViews.
     */
    public TextView bottomTitleView;
    /** Episode selection counter */
    public long selectionGeneration;
    /**
     * Filled with the total episode count string in setupDramaViews.
     */
    public TextView bottomEpisodesView;
    /**
     * Shows the stored play speed followed by "X", for example "1.5X"; refreshed in onCreate and
     * again in every onResume.
     */
    public TextView playSpeedView;
    /**
     * Shows the resolution chosen through applyResolution.
     */
    public TextView resolutionView;
    /** Target whose interstitial has finished but whose view holder is not bound yet */
    public PendingTarget pendingAdTarget;
    /**
     * Its text is switched between dubbed and original voice by updateDubToggleText.
     */
    public TextView pangleDubToggleView;
    /**
     * Made visible when a resolution is applied to the detail fragment.
     */
    public View bottomButtonContainer;
    /**
     * While null, switchVoice returns early and persistDubPreference saves nothing.
     */
    public k_2 dubConfig;
    /** Prevent rapid voice switches while a detail switch is in progress */
    public boolean isSwitchingDetail;
    public boolean hasPendingDetailSwitch;
    // Fast forward animation view
    public FastForwardAnimation fastForwardAnimation;
    /**
     * Hidden by setupDramaViews through its ll_bottom_area id; recordEpisodeSelected gives it a
     * click listener bound to the selected drama.
     */
    public LinearLayout bottomArea;
    public RelativeLayout favToastLayout;
    public RelativeLayout titleArea;
    public FrameLayout cancelFavToastLayout;
    /**
     * Bound to the top_container view, which is also the container the recommendation and exit
     * dialog fragments are placed into, so removeFragment clears it and hides it.
     */
    public BlurView blurView;
    /**
     * Set by loadThumbnail from index 0 of the cover lists and passed to the
     * complete-recommendation fragment.
     */
    public String currentCoverUrl;
    public String currentCoverId;
    /**
     * Filled by preloadCoverResources; read at index 0 together with coverIdList, so both lists
     * are expected to line up by position.
     */
    public ArrayList coverUrlList;
    public ArrayList coverIdList;
    /**
     * Read from the "source" intent extra; the value "for_you" is one of the conditions for
     * offering the session back in onDestroy.
     */
    public String currentSource;
    /**
     * Set only by pauseVideo and resumeVideo, and only when one of the two playback paths was
     * present.
     */
    public boolean videoPaused;
    public boolean pausedForDialog;
    /**
     * Reset on every episode selection and every new detail fragment.
     */
    public boolean firstFrameReceived;
    /** Consecutive ad skip counter */
    public int consecutiveSkipCount;
    /** Whether any ad has been shown */
    public boolean hasAdBeenShown;
    /** Current player session */
    public PlayerSession inlineSession;
    /** Background preloaded player session */
    public PlayerSession preloadSession;
    /** Target episode of preloadSession */
    public int preloadTarget;
    /**
     * The holder view the active session plays into; replaced on each selectEpisode and cleared by
     * releaseCorePager.
     */
    public DramaPlayerView playerView;
    /**
     * Updated only while a detail fragment is present, in applyResolution.
     */
    public Resolution currentResolution;
    public Resolution[] resolutions;
    // Episode ViewPager
    public ViewPager2 viewPager;
    /**
     * Replaced by a new PangleDramaData when switchVoice rebuilds the drama, so code should read
     * this field instead of keeping its own copy.
     */
    public DramaItem drama;
    /**
     * Its items list is cleared and the field nulled in releaseCorePager.
     */
    public MultiTypeAdapter adapter;
    /** Current playing episode */
    public int currentEpisode;
    /**
     * Guards against handling the same page twice in onEpisodeSelected; only a different episode
     * starts a new selection.
     */
    public int lastSelectedEpisode;
    // Pager scroll and episode switch state, kept for SliderPageListener and CallbackTask.
    public boolean wasScrolling;
    public int pendingPage;
    public boolean pendingFlag;
    public boolean isFavToastPending;
    /**
     * Kept for other classes.
     */
    public int lastPlayedEpisode;
    public boolean isSeeking;
    public boolean isEpisodeSwitching;
    public app.drama.player.DramaPlayerView playerCallback;
    public LinearLayout favoriteLayout;
    public boolean userPaused;
    public LinearLayout buttonArea;
    public int lastVisibleEpisode;
    public ImageView stopImmersiveIcon;
    public boolean epUiVisible;
    /**
     * Starts as dubbed; switchVoice compares the requested language against it and returns when
     * they already agree.
     */
    public boolean dubbed = true;
    public boolean detailShowing = false;
    /** Whether the current episode switch came from a click, which always shows an interstitial */
    public boolean isSwitchByClick = false;
    /**
     * When true, the next finish() clears it and finishes directly with no exit interstitial and
     * no rating screen.
     */
    public boolean finishWithoutRate = false;
    /**
     * Set together with finishWithoutRate when opening the next drama directly, and cleared in
     * onDestroy.
     */
    public boolean transitionPending = false;
    public int pendingDetailEpIndex = 0;
    /**
     * Makes trackEpisodeStart report once; only the promote path in selectEpisode clears it.
     */
    public boolean episodeStartTracked = false;
    public long lastEnsureSelectTime = 0L;
    /**
     * The first selection never shows an interstitial; onEpisodeSelected clears this after its
     * first selection decision.
     */
    public boolean firstEntrance = true;
    public boolean tiktokPendingAd = false;
    /**
     * Starts at -1 so the first generation passed to updateEpisodeTitle, which is at least 1,
     * always differs and triggers a title update.
     */
    public long lastReportedEpisodeToken = -1L;
    /** Target episode */
    public int targetEpisode = DEFAULT_START_INDEX;
    /**
     * Holds at most one pending interstitial-gated switch: pending, closed, the request token, the
     * selection token and the target episode; tokenCounter only grows, so a reset makes earlier
     * request tokens stale.
     */
    public final PlaybackState tiktokState = new PlaybackState();
    /**
     * Runs on the main looper; every state reset removes all of its callbacks, so no queued
     * continuation survives a new selection, a release or destroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reset to 0 by applyResolution.
     */
    public int pendingStartEp = 0;
    public boolean isImmersive;
    public boolean isFavorite;
    public int exitPromptCount;
    public long lastPlayTimeMs;
    public boolean usingFallback;
    public boolean progressReported;
    public boolean resolutionFetched;
    public boolean dubToggleEnabled;

    /**
     * Static bridge that finishes without the overridden finish(), so neither the exit
     * interstitial nor the rating screen is shown.
     */
    public static void callSuperFinish(DramaPlayActivity activity) {
        activity.finishWithoutInterception();
    }

    /**
     * Reports the episode start at most once until episodeStartTracked is cleared, and only when a
     * drama with an id is loaded.
     */
    public static void trackEpisodeStart(DramaPlayActivity activity, int episode) {
        if (!activity.episodeStartTracked && activity.hasDrama()) {
            EventTracker.getInstance().trackEpisodeStart(activity.drama.getId(), episode, 0,
                    activity.currentSource, false);
            activity.episodeStartTracked = true;
        }
    }

    /**
     * Read from remote config on each call, with false as the default when the key is absent.
     */
    public static boolean isPangleDubToggleEnabled() {
        return RemoteConfig.getInstance().getBoolean(AppContextProvider.getContext(),
                "EnablePangleDubToggleExperiment", false);
    }

    /**
     * A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added in that
     * case; the drama is passed only by its id.
     */
    public static void start(Context context, String dramaId, String source) {
        Intent intent = new Intent(context, DramaPlayActivity.class);
        intent.putExtra("drama_id", dramaId);
        intent.putExtra("source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Logs and returns for a null item; otherwise behaves like start with the item's id.
     */
    public static void startWithDrama(Context context, DramaItem item, String source) {
        if (item == null) {
            log.error("ixdaTra in DramaPlayActivity is null", null);
            return;
        }
        Intent intent = new Intent(context, DramaPlayActivity.class);
        intent.putExtra("drama_id", item.getId());
        intent.putExtra("source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns null when the item or its id is null, otherwise a bundle holding just "drama_id".
     */
    public static Bundle buildDramaIdBundle(DramaPlayActivity activity, DramaItem item) {
        if (item != null) {
            String dramaId = item.getId();
            if (dramaId != null) {
                Bundle bundle = new Bundle();
                bundle.putString("drama_id", dramaId);
                return bundle;
            }
        }
        return null;
    }

    /**
     * Shows complete recommendation dialog fragment.
     */
    public static void showCompleteRecommendation(DramaPlayActivity activity) {
        // These come from loadThumbnail; when covers were never loaded they are still null and go
        // into the bundle as null.
        String thumbnailUrl = activity.currentCoverUrl;
        String dramaId = activity.currentCoverId;
        Bundle bundle = new Bundle();
        bundle.putString("thumbnail_url", thumbnailUrl);
        bundle.putString("drama_id", dramaId);
        Fragment fragment = new DramaCompleteRecommendationFragment();
        fragment.setArguments(bundle);
        // replace() swaps out any dialog fragment already in top_container, and
        // commitAllowingStateLoss lets this run even after the state was saved.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.top_container, fragment, "DramaCompleteRecommendationDialogFragment")
                .commitAllowingStateLoss();
        // Blurs the player behind the dialog fragment just added.
        activity.showBlurBackground();
    }

    /**
     * Switches the Pangle drama between dubbed and original voice.
     */
    public final void switchVoice(int languageId) {

        // isSwitchingDetail blocks a nested switch while a rebuild is in progress; no drama or no
        // dub config means nothing to switch.
        if (isSwitchingDetail || !hasDrama() || dubConfig == null) return;

        // Only Pangle dramas with the experiment enabled can switch voice
        if (!DubLocalToggleHelper.isPangleIxdaTra(
                drama, isPangleDubToggleEnabled())) return;

        // Language id 1 selects the dubbed voice and any other id the original voice; for example,
        // id 2 while dubbed is already false returns here with no rebuild.
        boolean dubbedValue = languageId == 1;
        if (dubbed == dubbedValue) return;

        // Rebuild a fresh ShortPlay with the new dub/sub state
        Object originalData = drama.getOriginalData();
        // Only ShortPlay data can be rebuilt for the toggle.
        if (!(originalData instanceof ShortPlay)) return;

        // A null result is treated as a network failure and only shows a toast; dubbed and drama
        // stay unchanged in that case.
        ShortPlay rebuilt =
                DubLocalToggleHelper.rebuildForToggle(
                        (ShortPlay) originalData, dubConfig, languageId, true);
        if (rebuilt == null) {
            Toast.makeText(this, R.string.no_connection_try_again_later,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Pin the target state, then persist the new preference locally.
        isSwitchingDetail = true;
        // The requested state is pinned before the rebuild is shown, so the toggle text and the
        // saved preference both follow the user's choice.
        dubbed = dubbedValue;
        PangleDramaData pangleData = new PangleDramaData(rebuilt);
        // The new drama's own dubbed flag comes from the language score of the rebuilt ShortPlay,
        // where 2 counts as dubbed, and may differ from the pinned choice.
        pangleData.dubbed = AppUtils.getLanguageMatchScore(rebuilt) == 2;
        drama = pangleData;
        updateDubToggleText();

        // Playback restarts at the current episode; when none is known yet (0) it starts at
        // episode 1, and for example episode 7 restarts at 7.
        int savedIndex = currentEpisode;
        int startIndex = savedIndex > 0 ? savedIndex : DEFAULT_START_INDEX;

        // Replaces the existing detail fragment with one built from the rebuilt data.
        showDetailFragment(drama, startIndex);

        // Cleared right after the synchronous fragment swap, so the guard covers only this call.
        isSwitchingDetail = false;

        // Saved after the switch so the next visit to this drama restores the same voice.
        persistDubPreference();
    }

    /**
     * Builds the TikTok detail fragment for the given drama.
     */
    public final ShortPlayFragment buildDetailFragment(
            DramaItem item,
            PSSDK.DetailPageConfig.Builder configBuilder) {
        // Returns null when the data is not a ShortPlay; showDetailFragment checks for null before
        // committing.
        Object originalData = item.getOriginalData();
        if (!(originalData instanceof ShortPlay)) {
            log.error("buildDetailFragment, original data is not ShortPlay, dramaId: "
                    + item.getId(), null);
            return null;
        }
        ShortPlay ixdaTra = (ShortPlay) originalData;
        PSSDK.DetailPageConfig config = configBuilder.build();
        // The listener carries the item so SDK callbacks can be tied back to this drama.
        DramaDetailListener listener = new DramaDetailListener(this, item);
        return PSSDK.createDetailFragment(ixdaTra, config, listener);
    }

    /**
     * Fills the bottom title and episode count, wires the controls, then picks the playback path
     * by data type: a ShortPlay gets an SDK detail fragment built off the main thread, and
     * anything else gets a vertical pager built here.
     */
    public final void setupDramaViews(DramaItem item) {
        bottomTitleView.setText(item.getTitle());
        bottomEpisodesView.setText(getString(R.string.total_episodes_count,
                Integer.valueOf(item.getTotalEpisodes())));

        // The integer passed to each listener selects which action it performs.
        findViewById(R.id.ll_immersive).setOnClickListener(new DramaPlayClickListener2(this, 0));
        stopImmersiveIcon.setOnClickListener(new DramaPlayClickListener(this, item, 1));
        backIcon.setOnClickListener(new DramaPlayClickListener2(this, 1));

        // DramaLoadTask in mode 0 reloads the drama data; it is skipped when the presenter has no
        // view.
        DramaPlayPresenter presenter = (DramaPlayPresenter) presenterDelegate.S();
        String dramaId = item.getId();
        EventListenerG attachedView = (EventListenerG) presenter.view;
        if (attachedView != null) {
            DramaPlayActivity activity = (DramaPlayActivity) attachedView;
            ThreadPools.executor.execute(new DramaLoadTask(presenter, activity, dramaId, 0));
        }

        // ShortPlay data is played by the SDK fragment, which is built by DetailFragmentTask on
        // the executor with the configuration prepared here.
        if (item.getOriginalData() instanceof ShortPlay) {
            DramaPlayPresenter detailPresenter = (DramaPlayPresenter) presenterDelegate.S();
            PSSDK.DetailPageConfig.Builder configBuilder = buildDetailConfig(item);
            EventListenerG detailView = (EventListenerG) detailPresenter.view;
            if (detailView != null) {
                DramaPlayActivity activity = (DramaPlayActivity) detailView;
                ThreadPools.executor.execute(
                        new DetailFragmentTask(7, detailPresenter, item, activity, configBuilder));
            }
        } else {
            // A drama the screen plays itself: one player page per episode, swiped vertically.
            viewPager = new ViewPager2(this);
            // One full-screen player page per episode; MultiTypeAdapter builds the pages and
            // SliderPageListener reacts to page changes.
            viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            viewPager.setAdapter(adapter = new MultiTypeAdapter(this, item));
            // The listener object is bound to this activity, which it needs in order to reach the
            // selection state.
            viewPager.registerOnPageChangeCallback(new app.slider.SliderPageListener(this, 2));
            ((ViewGroup) findViewById(R.id.fragment_container)).addView(viewPager);
            // MultiTask in mode 15 loads the data for the pager path.
            DramaPlayPresenter dataPresenter = (DramaPlayPresenter) presenterDelegate.S();
            EventListenerG dataView = (EventListenerG) dataPresenter.view;
            if (dataView != null) {
                DramaPlayActivity activity = (DramaPlayActivity) dataView;
                ThreadPools.executor.execute(new MultiTask(dataPresenter, activity, item, 15));
            }
        }

        // Result listeners
        getSupportFragmentManager().setFragmentResultListener("drama_details", this,
                new DramaPlayResultListener(this, 2));
        // Each fragment result key gets its own DramaPlayResultListener mode; registering with
        // this activity as lifecycle owner means results arrive only while it is started.
        getSupportFragmentManager().setFragmentResultListener("drama_exit_confirmation", this,
                new DramaPlayResultListener(this, 3));
        getSupportFragmentManager().setFragmentResultListener("drama_complete_recommendation", this,
                new DramaPlayResultListener(this, 4));
        getSupportFragmentManager().setFragmentResultListener("set_pangle_voice", this,
                new DramaPlayResultListener(this, 5));
        getSupportFragmentManager().setFragmentResultListener("set_play_speed", this,
                new DramaPlayResultListener(this, 6));
        getSupportFragmentManager().setFragmentResultListener("set_video_resolution", this,
                new DramaPlayResultListener(this, 7));

        // Load exit recommended drama covers
        DramaPlayPresenter recommendPresenter = (DramaPlayPresenter) presenterDelegate.S();
        // ExitRecommendationTask in mode 0 fetches the covers shown by the exit and completion
        // dialogs.
        EventListenerG recommendView = (EventListenerG) recommendPresenter.view;
        if (recommendView != null) {
            DramaPlayActivity activity = (DramaPlayActivity) recommendView;
            ThreadPools.executor.execute(new ExitRecommendationTask(recommendPresenter, activity, 0));
        }

        // The bottom area starts hidden for both playback paths.
        ViewUtils.setVisibility(View.GONE, findViewById(R.id.ll_bottom_area));

        // Mode 1 of the result listener is reused here as the insets handler for the top bar mask.
        InsetsCompat.setOnApplyWindowInsetsListener(topBarMask,
                new DramaPlayResultListener(this, 1));
    }

    /**
     * Binds the selected episode's view holder to a player session, promoting the preloaded
     * session, taking over the For You session or creating a new one.
     */
    public final void selectEpisode(int index, PlayerViewHolder holder) {
        // Saves progress and updates the episode state before any session work.
        recordEpisodeSelected(drama, index);
        // Refreshes the holder's title only when a refresh was requested.
        if (holderTitlePending) {
            String title = holder.title = drama.getDisplayTitle();
            holder.player.setTitle(title);
        }
        // Each binding gets a new generation; it is given to the session and to its
        // DramaPlayerCallback so callbacks from an older binding carry an older number than
        // playGeneration.
        long gen = playGeneration + 1L;
        playGeneration = gen;
        log.debug(new StringBuilder()
                .append("[player_session] stage=SELECT, surface=fullscreen, generation=").append(gen)
                .append(", targetEp=").append(index)
                .append(", nextEp=").append(preloadTarget)
                .append(", hasActive=").append(inlineSession != null)
                .append(", hasNext=").append(preloadSession != null)
                .toString());
        // The preloaded session is reused only when it was loaded for exactly this episode and
        // reports itself ready for this episode of this drama.
        PlayerSession nextSession = preloadSession;
        if (nextSession != null && preloadTarget == index
                && nextSession.isVisualSessionFor(index, drama.getId())) {
            // The preload slot is emptied first so cancelVisualPreload cannot later release the
            // session being promoted.
            PlayerSession promoted = preloadSession;
            preloadSession = null;
            preloadTarget = 0;
            // The old active session is released before the promoted one takes its place, so only
            // one session stays bound.
            PlayerSession previous = inlineSession;
            if (previous != null) {
                previous.release();
            }
            inlineSession = promoted;
            promoted.generation = gen;
            // A user pause carries over to the new episode.
            promoted.paused = userPaused;
            PlayerSession current = inlineSession;
            DramaPlayerCallback callback = new DramaPlayerCallback(this, current, gen);
            playerView = holder.player;
            currentEpisode = index;
            targetEpisode = index;
            // Resetting these lets start tracking and first-frame handling run again for the new
            // episode.
            episodeStartTracked = false;
            firstFrameReceived = false;
            // The title is set now only when the session already knows its item; otherwise it is
            // updated later.
            AdSdkUtils currentKey = current.currentItem;
            if (currentKey != null) {
                updateEpisodeTitle(currentKey, gen);
            }
            // promote returns whether playback started right away; the result is only logged.
            boolean started = inlineSession.promote(gen, callback);
            log.debug(new StringBuilder()
                    .append("[player_session] stage=SESSION_PROMOTE surface=fullscreen, generation=").append(gen)
                    .append(", ep=").append(index)
                    .append(", ready=").append(started)
                    .toString());
            return;
        }
        log.debug(new StringBuilder()
                .append("[player_session] stage=PROMOTE_MISS surface=fullscreen, generation=").append(gen)
                .append(", targetEp=").append(index)
                .append(", reason=visual_not_ready")
                .toString());
        // The preload was for another episode or is not ready, so it is dropped before a new
        // session is created.
        cancelVisualPreload("target_changed");
        // The previous episode's session is released and the slot emptied before binding.
        PlayerSession active = inlineSession;
        if (active != null) {
            active.release();
            inlineSession = null;
        }
        playerView = holder.player;
        // Try consuming For You handoff
        com.facebook.internal.c_2 handoffResult;
        // Same class lock as the expiry check in onCreate and the offer in onDestroy, so the take
        // and the store's record cannot interleave.
        synchronized (PlaybackHandoffStore.class) {
            // Returns a record only for a handoff matching this token, drama and episode; null
            // means no session is handed over.
            handoffResult = PlaybackHandoffStore.takeHandoff(
                    handoffToken, drama.getId(), false, index, "consume_activity");
        }
        float defaultSpeed = 1.0F;
        // Taking over a running session from For You means its player keeps its buffered state and
        // only needs this screen's view, speed and listener.
        if (handoffResult != null) {
            PlayerSession consumed = (PlayerSession) handoffResult.d;
            inlineSession = consumed;
            consumed.surface = "fullscreen";
            consumed.generation = gen;
            SharedPreferences sp = getSharedPreferences("th_drama_shorts_config", MODE_PRIVATE);
            // Uses the stored play speed, falling back to 1.0 when preferences are unavailable.
            consumed.engine.player.setSpeed(sp != null ? sp.getFloat("play_speed", 1.0F) : defaultSpeed);
            PlayerSession current = inlineSession;
            // The new listener carries this generation, so events are tied to the current binding.
            current.listener = new DramaPlayerCallback(this, current, gen);
            current.attachView(playerView);
            inlineSession.paused = userPaused;
            // Restores any retained UI before resuming playback.
            inlineSession.restoreRetainedUi();
            inlineSession.resume();
            // currentEpisode must be set before queuePreload, whose stale check compares the
            // handed-over item with it.
            currentEpisode = index;
            // Marks the session as taken from For You, which onDestroy requires before it offers
            // the session back.
            consumedFromForYou = true;
            log.debug("[player_session] stage=consume_from_for_you, surface=fullscreen, ep=" + index);
            // The handoff record also carries the item key that was playing, so preloading of the
            // next episode starts at once.
            queuePreload((AdSdkUtils) handoffResult.e);
            return;
        }
        // Start a new player session for the current episode
        PlayerSession session = new PlayerSession(this, playerView);
        session.surface = "fullscreen";
        session.generation = gen;
        SharedPreferences sp = getSharedPreferences("th_drama_shorts_config", MODE_PRIVATE);
        // Applies the stored play speed, or 1.0 when preferences are unavailable.
        session.engine.player.setSpeed(sp != null ? sp.getFloat("play_speed", 1.0F) : defaultSpeed);
        session.listener = new DramaPlayerCallback(this, session, gen);
        inlineSession = session;
        log.debug("[player_session] stage=SESSION_CREATE surface=fullscreen, generation=" + gen
                + ", ep=" + index);
        // EpisodeUpdateTask in mode 1 with the application context loads the episode for the new
        // session.
        DramaPlayPresenter presenter = (DramaPlayPresenter) presenterDelegate.S();
        String dramaId = drama.getId();
        EventListenerG attachedView = (EventListenerG) presenter.view;
        if (attachedView != null) {
            Context applicationContext = ((DramaPlayActivity) attachedView).getApplicationContext();
            ThreadPools.executor.execute(
                    new EpisodeUpdateTask(presenter, applicationContext, dramaId, index, 1));
        }
    }

    /**
     * Returns the builder unbuilt, so callers such as showDetailFragment can still add a start
     * index before building.
     */
    public final PSSDK.DetailPageConfig.Builder buildDetailConfig(DramaItem item) {
        PSSDK.DetailPageConfig.Builder builder = new PSSDK.DetailPageConfig.Builder();
        // Hides the SDK's own close button and title, turns on auto play of the next episode,
        // crops covers and takes the display mode from VideoDisplayModes for this drama.
        builder
                .adCustomProvider(new AdCustomProvider())
                .hideLeftTopCloseAndTitle(true, null)
                .enableAutoPlayNext(true)
                .progressBarMarginToBottom(
                        10)
                .displayBottomExtraView(
                        false)
                .displayTextVisibility(
                        2, false)
                .displayTextVisibility(
                        3, false)
                .displayTextColor(2, getColor(R.color.white))
                .displayTextSize(2, 20)
                .setCoverImageScaleType(
                        ImageView.ScaleType.CENTER_CROP)
                .setVideoDisplayMode(
                        VideoDisplayModes.forDrama(this, item));
        return builder;
    }

    /**
     * Removes drama fragment with given tag.
     */
    public final boolean removeFragment(String tag) {
        // Returns false when nothing with this tag is added; otherwise removes it, clears and
        // hides the blur container, and returns true.
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if (f == null || !f.isAdded()) return false;
        getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        // Dialog fragments live in the blur container, so clearing it also drops the blurred
        // backdrop.
        if (blurView != null) {
            blurView.removeAllViews();
            blurView.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Applies the selected video resolution.
     */
    public final void applyResolution(Resolution newResolution) {
        // A null resolution only logs and returns, leaving pendingStartEp unchanged.
        if (newResolution == null) {
            log.error("target resolution is null, return", null);
            return;
        }

        // Resolution can only be applied to an SDK detail fragment; on the pager path only
        // pendingStartEp is reset.
        if (getDetailFragment() != null) {
            AdListenerRegistry registry = AdListenerRegistry.getInstance();
            HashMap map = new HashMap<>();
            // The event reports the resolution's text for the video type, the same text shown in
            // resolutionView.
            map.put("result", newResolution.toString(VideoRef.TYPE_VIDEO));
            registry.sendEvent("switch_resolution_success", map);

            currentResolution = newResolution;
            getDetailFragment().setResolution(currentResolution);
            resolutionView.setText(currentResolution.toString(VideoRef.TYPE_VIDEO));
            bottomButtonContainer.setVisibility(View.VISIBLE);
        }
        // Reset both when a detail fragment exists and when none does.
        pendingStartEp = 0;
    }

    /**
     * Continues the episode switch once the interstitial of the given request has finished.
     */
    public final void onCoreAdFinished(long requestToken, String reason) {
        // A close is accepted only when a switch is pending and the token matches; the state is
        // cleared at once, so a repeat close with the same token finds nothing.
        PlaybackState state = tiktokState;
        PendingTarget target;
        // Example: onEpisodeSelected stored request token 7 for episode 5; a close with token 6 is
        // ignored, and a close with 7 yields a target for episode 5.
        if (state.pending && requestToken == state.requestToken) {
            int ep = state.targetEp;
            long selectionToken = state.selectionToken;
            target = new PendingTarget(selectionToken, ep, false);
            state.requestToken = 0L;
            state.selectionToken = 0L;
            state.targetEp = 0;
            state.pending = false;
            state.closed = false;
        } else {
            target = null;
        }
        // No matching pending switch means the close is stale and is ignored.
        if (target == null) {
            return;
        }
        int targetEp = target.targetEp;
        log.debug("[player_session] stage=CORE_AD_FINISH surface=fullscreen, requestToken=" + requestToken
                + ", targetEp=" + targetEp + ", reason=" + reason);
        // The switch goes on only if the activity is alive and the user has not selected again or
        // paged away during the ad.
        if (!isFinishing() && !isDestroyed() && isPendingTargetCurrent(target)) {
            PlayerViewHolder holder = findEpisodeHolder(targetEp);
            // With the holder on screen the episode is bound now, and any earlier deferred target
            // is dropped.
            if (holder != null) {
                pendingAdTarget = null;
                selectEpisode(targetEp, holder);
                return;
            }
            // The page is not laid out yet, so the target is kept for binding once its holder
            // exists.
            pendingAdTarget = target;
            log.debug("[player_session] stage=CORE_AD_WAIT_HOLDER surface=fullscreen, targetEp=" + targetEp);
            return;
        }
        // The user moved on during the ad or the activity is closing, so this result is dropped.
        log.debug("[player_session] stage=DROP_STALE_AD_CLOSE surface=fullscreen, targetEp=" + targetEp);
    }

    /**
     * Returns the holder of the requested episode view.
     */
    public final PlayerViewHolder findEpisodeHolder(int episode) {
        // Relies on the pager's first child being its RecyclerView; returns null while the pager
        // is missing, empty or different.
        if (viewPager == null || viewPager.getChildCount() == 0) {
            return null;
        }
        View view = viewPager.getChildAt(0);
        if (!(view instanceof RecyclerView)) {
            return null;
        }
        RecyclerView recyclerView = (RecyclerView) view;
        // Converts the 1-based episode into a pager position, for example episode 3 to position 2;
        // the holder is null when that position is not laid out.
        int adapterPosition = episode - 1;
        RecyclerView.ViewHolder viewHolder =
                recyclerView.findViewHolderForAdapterPosition(adapterPosition);
        if (viewHolder instanceof PlayerViewHolder) {
            return (PlayerViewHolder) viewHolder;
        }
        return null;
    }

    /**
     * Returns the detail fragment if it is a TikTok SDK fragment.
     */
    public final ShortPlayFragment getDetailFragment() {
        // Returns null on the pager path and whenever the tagged fragment is not a
        // ShortPlayFragment.
        Fragment f = getSupportFragmentManager().findFragmentByTag("detail_fragment");
        if (f instanceof ShortPlayFragment) return (ShortPlayFragment) f;
        return null;
    }

    /**
     * Checks if the completed preload/player result still belongs to current active episode.
     */
    public final boolean isActiveEpisode(AdSdkUtils key) {
        // The key's full key holds the drama id and its version the episode number; for example,
        // drama "d1" at episode 4 matches only a key with full key "d1" and version 4.
        return hasDrama()
                && drama.getId().equals(key.getFullKey())
                && currentEpisode == key.getVersion();
    }

    public final boolean isPendingTargetCurrent(PendingTarget target) {
        // Both checks must hold: no newer selection since the ad began, and the pager still on the
        // target, for example pager item 4 for episode 5.
        if (target.selectionToken == selectionGeneration) {
            ViewPager2 pager = viewPager;
            if (pager != null && pager.getCurrentItem() + 1 == target.targetEp) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasDrama() {
        // A drama without an id counts as absent, so every caller that needs the id checks this
        // first.
        DramaItem item = drama;
        return item != null && item.getId() != null;
    }

    /**
     * Picks the first exit recommendation cover, loading the list if it is empty.
     */
    public final void loadThumbnail() {
        // With covers already loaded, the first id and url are used; otherwise
        // ExitRecommendationTask in mode 1 fetches them and nothing is set yet.
        ArrayList list = coverUrlList;
        if (list != null && !list.isEmpty()) {
            currentCoverId = (String) coverIdList.get(0);
            currentCoverUrl = (String) coverUrlList.get(0);
            return;
        }
        DramaPlayPresenter presenter = (DramaPlayPresenter) presenterDelegate.S();
        EventListenerG attachedView = (EventListenerG) presenter.view;
        if (attachedView != null) {
            DramaPlayActivity activity = (DramaPlayActivity) attachedView;
            ThreadPools.executor.execute(new ExitRecommendationTask(presenter, activity, 1));
        }
    }

    /**
     * Handles an episode page selection, showing an interstitial first when required.
     */
    public final void onEpisodeSelected(int episode) {
        // Ignored when no drama is loaded or the activity is closing.
        if (hasDrama() && !isFinishing() && !isDestroyed()) {
            ViewPager2 pager = viewPager;
            if (pager != null) {
                // Pushes the user's pause state onto the session of the activity that the adapter
                // holds.
                MultiTypeAdapter pageAdapter = adapter;
                if (pageAdapter != null && pager != null) {
                    pager.getCurrentItem();
                    boolean paused = userPaused;
                    PlayerSession hostSession = ((DramaPlayActivity) pageAdapter.secondaryItems).inlineSession;
                    if (hostSession != null) {
                        hostSession.paused = paused;
                    }
                }
                targetEpisode = episode;
                // A page can be selected before its holder is laid out; the selection is posted
                // again to run after layout.
                PlayerViewHolder holder = findEpisodeHolder(episode);
                if (holder == null) {
                    // The holder is not laid out yet, retry after layout
                    pager.post(new androidx.browser.customtabs.u_2(this, pager, episode, 10));
                    return;
                }
                PlayerSession session = inlineSession;
                AdSdkUtils currentKey;
                if (session != null) {
                    currentKey = session.currentItem;
                } else {
                    currentKey = null;
                }
                // Reselecting the current episode resumes it only when the active session already
                // plays this drama's episode and has drawn a frame; any other reselection is
                // ignored.
                if (lastSelectedEpisode == episode) {
                    if (currentKey != null && drama.getId().equals(currentKey.getFullKey())
                            && currentKey.getVersion() == episode) {
                        PlayerSession current = inlineSession;
                        if (current.hasFirstFrame) {
                            current.resume();
                            holder.player.onPlayResumed();
                            holderTitlePending = false;
                            log.debug("[player_session] stage=RESUME_CURRENT surface=fullscreen, ep=" + episode
                                    + ", reason=selection_returned");
                            return;
                        }
                    }
                    log.debug("[player_session] stage=IGNORE_DUPLICATE_SELECTION surface=fullscreen, ep=" + episode);
                    return;
                }
                // From here this is a new selection, so any pending ad switch, queued continuation
                // and deferred target are discarded.
                lastSelectedEpisode = episode;
                PlaybackState state = tiktokState;
                // Raising tokenCounter and zeroing requestToken makes any ad still closing for the
                // previous selection fail the token check in onCoreAdFinished.
                state.tokenCounter += 1L;
                state.requestToken = 0L;
                state.selectionToken = 0L;
                state.targetEp = 0;
                state.pending = false;
                state.closed = false;
                mainHandler.removeCallbacksAndMessages(null);
                pendingAdTarget = null;
                // selectionGeneration identifies this selection; isPendingTargetCurrent compares
                // it when the ad closes.
                long selection = selectionGeneration + 1L;
                selectionGeneration = selection;
                // The click flag is read before shouldShowInterstitial, which also reads it, and
                // is cleared after, so it applies to this one switch only.
                boolean byClick = isSwitchByClick;
                boolean showAd = shouldShowInterstitial(episode);
                isSwitchByClick = false;
                if (showAd) {
                    String scene = byClick ? "I_SwitchByClick" : "I_SwitchByScroll";
                    // The request token is taken from the counter after the reset, for example
                    // counter 5 becomes 6 on reset and this request gets 7.
                    long requestToken = state.tokenCounter + 1L;
                    state.tokenCounter = requestToken;
                    state.requestToken = requestToken;
                    state.selectionToken = selection;
                    state.targetEp = episode;
                    state.pending = true;
                    state.closed = false;
                    log.debug("[player_session] stage=CORE_AD_BEGIN surface=fullscreen, requestToken=" + requestToken
                            + ", selectionToken=" + selection + ", targetEp=" + episode);
                    // The close callback carries the request token, which is how the close is
                    // matched to this selection.
                    InterstitialAdController.getInstance().showWithProgressMode(this, scene,
                            new InterstitialCloseCallback(this, requestToken));
                    // Showing an ad restarts the skip count used by the frequency cap.
                    consecutiveSkipCount = 0;
                    hasAdBeenShown = true;
                }
                if (firstEntrance) {
                    firstEntrance = false;
                }
                // Without an ad the episode binds now; with an ad binding waits for the close,
                // through onCoreAdFinished or onResume.
                if (!showAd) {
                    selectEpisode(episode, holder);
                }
            }
        }
    }

    /**
     * Preloads cover images into Glide cache for smooth transition on exit.
     */
    public final void preloadCoverResources(ArrayList urlList, ArrayList idList) {
        // Loads every cover into Glide's cache so the exit dialogs can show them right away.
        for (Object urlObj : urlList) {
            String coverUrl = (String) urlObj;
            Glide.with(this).load(coverUrl).preload();
        }
        coverUrlList = urlList;
        // The ids pass through MappingFunction in mode 11 before being stored.
        coverIdList = (ArrayList) idList.stream()
                .map(new MappingFunction(11))
                .collect(Collectors.toList());
        // On the last episode the first cover is picked at once for the completion dialog.
        if (hasDrama() && currentEpisode == drama.getTotalEpisodes()) {
            loadThumbnail();
        }
    }

    /**
     * Opens the recommended drama, showing an interstitial first unless licensed.
     */
    public final void openNextDrama(String dramaId, String source) {
        // Pro users skip the ad: the next drama starts with no transition, this screen finishes
        // without rating prompts, and DelayedTask in mode 0 runs after one second.
        if (LicenseManager.getInstance().isProLicensed()) {
            start(this, dramaId, source);
            overridePendingTransition(0, 0);
            finishWithoutRate = true;
            transitionPending = true;
            new Handler().postDelayed(new DelayedTask(this, 0), 1000L);
            return;
        }
        // Otherwise the interstitial is shown first, and EnterDramaAdCallback opens the drama with
        // the given id and source.
        InterstitialAdController.getInstance().showWithProgressMode(this, "I_EnterDramaPlayFromExitRec",
                new EnterDramaAdCallback(this, dramaId, source));
    }

    /**
     * Pauses video playback.
     */
    public final void pauseVideo() {
        log.debug("pauseVideo");
        // The SDK fragment, when present, takes priority over the pager session.
        ShortPlayFragment f = getDetailFragment();
        if (f != null) {
            f.pausePlay();
        } else {
            PlayerSession session = inlineSession;
            if (session == null) {
                // With neither a fragment nor a session there is nothing to pause, and videoPaused
                // keeps its old value.
                return;
            }
            session.pause();
        }
        videoPaused = true;
    }

    /**
     * Saves the dub/original voice choice of the current dubbed Pangle drama.
     */
    public final void persistDubPreference() {
        // Saves only for a loaded Pangle drama while the toggle experiment is on.
        if (isPangleDubToggleEnabled() && hasDrama()
                && DubLocalToggleHelper.isPangleIxdaTra(drama, isPangleDubToggleEnabled())) {
            k_2 config = dubConfig;
            // Only configs whose language score is 2 can hold a preference.
            if (config != null && AppUtils.matchLanguageScore(config.a, config.b, config.c) == 2) {
                // Dubbed is saved as mode 1 and original voice as mode 2.
                int dubMode = dubbed ? 1 : 2;
                try {
                    String dramaId = drama.getId();
                    k_2 currentConfig = dubConfig;
                    // The score is checked again on the field's current config; a failure throws
                    // and is only logged.
                    if (AppUtils.matchLanguageScore(currentConfig.a, currentConfig.b, currentConfig.c) != 2) {
                        throw new IllegalArgumentException("Cannot persist pref for non-dubbed drama");
                    }
                    DubPreference preference = new DubPreference(dramaId, currentConfig.a,
                            DubModes.of(1, dubMode));
                    // The preference is written on the executor, off the main thread.
                    ThreadPools.executor.execute(new PersistDubRunnable(0, this, preference));
                    return;
                } catch (IllegalArgumentException e) {
                    log.error(null, e);
                }
            }
        }
    }

    /**
     * Records the selected episode, saving the highest watched episode per drama.
     */
    public final void recordEpisodeSelected(DramaItem item, int index) {
        // Keeps a JSON array of {"dramaId","maxEp"} objects in preferences, raising each drama's
        // maximum but never lowering it.
        firstFrameReceived = false;
        log.debug("item selected, index: " + index);

        // Save max episode to cache
        String targetDramaId = item.getId();
        SharedPreferences sp = getSharedPreferences(
                "th_drama_shorts_config", MODE_PRIVATE);
        // With no stored value or no preferences, the list starts empty as "[]".
        String maxEpInfo = sp != null
                ? sp.getString("max_ep_number_json", "[]") : "[]";
        try {
            JSONArray epInfoList = new JSONArray(maxEpInfo);
            boolean isEpAdded = false;
            int i = 0;
            // Every entry for this drama is checked, so duplicate entries are all raised.
            while (i < epInfoList.length()) {
                JSONObject oldEpInfo = epInfoList.getJSONObject(i);
                if (oldEpInfo.getString("dramaId").equals(targetDramaId)) {
                    int oldEpIndex = oldEpInfo.getInt("maxEp");
                    // Example: a stored maxEp of 3 becomes 5 when episode 5 is selected, and stays
                    // 3 when episode 2 is selected.
                    if (oldEpIndex < index) {
                        oldEpInfo.put("maxEp", index);
                    }
                    isEpAdded = true;
                }
                i++;
            }
            // A drama with no entry gets one with the current episode.
            if (!isEpAdded) {
                JSONObject newEpInfo = new JSONObject();
                newEpInfo.put("dramaId", targetDramaId);
                newEpInfo.put("maxEp", index);
                epInfoList.put(newEpInfo);
            }
            String newEpInfoStr = epInfoList.toString();
            SharedPreferences sp2 = getSharedPreferences(
                    "th_drama_shorts_config", MODE_PRIVATE);
            // Saving is skipped when preferences are unavailable; apply writes asynchronously.
            SharedPreferences.Editor editor = sp2 != null ? sp2.edit() : null;
            if (editor != null) {
                editor.putString("max_ep_number_json", newEpInfoStr);
                editor.apply();
            }
        } catch (JSONException jsonException) {
            // Malformed stored JSON leaves preferences untouched; the state updates below still
            // run.
            log.error(null, jsonException);
        }

        // Set here, before any session binding in selectEpisode.
        currentEpisode = index;
        // The bottom area's click listener is rebound to the item just selected.
        bottomArea.setOnClickListener(new DramaPlayClickListener(this, item, 0));

        item.getTitle();

        playIcon.setVisibility(View.GONE);

        // EpisodeUpdateTask in mode 0 receives the activity, whereas selectEpisode and
        // jumpToEpisode use mode 1 with the application context.
        DramaPlayPresenter presenter = (DramaPlayPresenter) presenterDelegate.S();
        String dramaId1 = item.getId();
        EventListenerG attachedView = (EventListenerG) presenter.view;
        if (attachedView != null) {
            DramaPlayActivity activity = (DramaPlayActivity) attachedView;
            ThreadPools.executor.execute(new EpisodeUpdateTask(presenter, activity, dramaId1, index, 0));
        }
        log.debug("updatePlayEpNumber, id: " + item.getId() + ", epNumber: " + index);
    }

    /**
     * Requests preloading of the next episode once the current one has rendered.
     */
    public final void queuePreload(AdSdkUtils item) {
        // A key for another drama or episode is stale because the user moved on before it
        // rendered; the log shows the next episode it would have preloaded.
        if (!isActiveEpisode(item)) {
            log.debug("[preload_trace] stage=DROP_STALE"
                    + " activeEp=" + currentEpisode
                    + ", targetEp=" + (item.getVersion() + 1)
                    + ", reason=first_frame_stale");
            return;
        }
        // Preloads only for an eligible item of the loaded drama while a session is active.
        if (CloseIconComponent.isPreloadEligible(item) && hasDrama() && inlineSession != null
                && drama.getId().equals(item.getFullKey())) {
            int currentEp = item.getVersion();
            int total = drama.getTotalEpisodes();
            int nextEp = currentEp + 1;
            // The labeled block lets a duplicate request skip the rest of the request while the
            // previous-episode log below still runs.
            preloadRequest:
            {
                // Nothing is requested past the last episode, for example at episode 20 of 20.
                if (CloseIconComponent.hasNextEpisode(currentEp, total, nextEp)) {
                    String trace = EpisodeKeys.buildTrace(currentEp, nextEp, "fullscreen");
                    log.debug("[preload_trace] stage=REQUEST"
                            + " trace=" + trace
                            + ", source=" + item.getKeySuffix()
                            + ", direction=next");
                    DramaPlayPresenter presenter = (DramaPlayPresenter) presenterDelegate.S();
                    String dramaId = item.getFullKey();
                    EventListenerG attachedView = (EventListenerG) presenter.view;
                    if (attachedView != null) {
                        Context context = (DramaPlayActivity) attachedView;
                        // An empty drama id or an episode below 1 makes no request.
                        if (dramaId != null && !dramaId.isEmpty() && nextEp > 0) {
                            // The key joins drama id and episode, for example "d1_6" when
                            // preloading episode 6.
                            String requestKey = dramaId + "_" + nextEp;
                            // The in-flight set is locked on its own monitor; add reports false
                            // when the key is already held, so one episode is requested once at a
                            // time.
                            synchronized (presenter.items) {
                                // Skip when the same episode is already being requested
                                if (!presenter.items.add(requestKey)) {
                                    DramaPlayPresenter.LOG.debug("[preload_trace] stage=DATA_SKIP trace=" + trace
                                            + ", targetEp=" + nextEp + ", reason=duplicate_inflight");
                                    break preloadRequest;
                                }
                            }
                            Context applicationContext = context.getApplicationContext();
                            // The request start time is passed to the task.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            DramaPlayPresenter.LOG.debug("[preload_trace] stage=DATA_REQUEST trace=" + trace
                                    + ", targetEp=" + nextEp);
                            ThreadPools.executor.execute(new PreloadDramaTask(presenter, applicationContext,
                                    dramaId, nextEp, trace, elapsedRealtime, requestKey, 0));
                        }
                    }
                } else {
                    log.debug("[preload_trace] stage=SKIP trace="
                            + EpisodeKeys.traceOf(item)
                            + ", activeEp=" + currentEp
                            + ", targetEp=" + nextEp
                            + ", direction=next, reason=last_episode");
                }
            }

            // Only the next episode is preloaded; a previous episode is logged as skipped.
            if (currentEp > 1) {
                log.debug("[preload_trace] stage=SKIP trace="
                        + EpisodeKeys.traceOf(item)
                        + ", activeEp=" + currentEp
                        + ", targetEp=" + (currentEp - 1)
                        + ", direction=prev, reason=next_only_policy");
            }
        }
    }

    /**
     * Releases the pager player state and the current session.
     */
    public final void releaseCorePager() {
        // Resets the ad switch state the same way a new selection does, so no pending ad or queued
        // continuation can bind after release.
        PlaybackState state = tiktokState;
        state.tokenCounter += 1L;
        state.requestToken = 0L;
        state.selectionToken = 0L;
        state.targetEp = 0;
        state.pending = false;
        state.closed = false;
        mainHandler.removeCallbacksAndMessages(null);
        pendingAdTarget = null;
        // Advancing the generation separates later callbacks from the sessions released here.
        playGeneration += 1L;
        // The preloaded session is released before the active one, so neither slot keeps a
        // session.
        cancelVisualPreload("release_core_pager");
        MultiTypeAdapter pageAdapter = adapter;
        if (pageAdapter != null) {
            ((ArrayList) pageAdapter.items).clear();
            adapter = null;
        }
        PlayerSession session = inlineSession;
        if (session != null) {
            session.release();
        }
        inlineSession = null;
        playerView = null;
        viewPager = null;
        // The pause flag is reset so a later pager does not start paused.
        userPaused = false;
    }

    /**
     * Does nothing without a preloaded session; otherwise logs the reason, releases it and clears
     * the target episode.
     */
    public final void cancelVisualPreload(String reason) {
        if (preloadSession == null) {
            return;
        }
        log.debug("[preload_trace] stage=VISUAL_CANCEL surface=fullscreen, targetEp=" + preloadTarget
                + ", generation=" + playGeneration + ", reason=" + reason);
        preloadSession.release();
        preloadSession = null;
        preloadTarget = 0;
    }

    /**
     * Replaces the detail fragment with a new one starting at the given episode.
     */
    public final void showDetailFragment(DramaItem item, int startIndex) {
        // A start index of 0 or below becomes episode 1.
        if (startIndex <= 0) {
            startIndex = DEFAULT_START_INDEX;
        }
        PSSDK.DetailPageConfig.Builder builder = buildDetailConfig(item);
        builder.startPlayIndex(startIndex);
        ShortPlayFragment fragment = buildDetailFragment(item, builder);
        // commit() throws after the state is saved, so in that case, while finishing or without a
        // fragment nothing is shown and no progress is loaded.
        if (fragment != null && !isFinishing() && !isDestroyed()
                && !getSupportFragmentManager().isStateSaved()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment oldFragment = getSupportFragmentManager().findFragmentByTag("detail_fragment");
            // The old fragment is removed in the same transaction, so the tag points at a single
            // fragment.
            if (oldFragment != null) {
                transaction.remove(oldFragment);
            }
            transaction.add(R.id.fragment_container, fragment, "detail_fragment");
            transaction.commit();
            // Resets the detail and first-frame flags for the new fragment.
            detailShowing = false;
            firstFrameReceived = false;
            DramaPlayPresenter presenter = (DramaPlayPresenter) presenterDelegate.S();
            String dramaId = item.getId();
            // Loads the saved play progress for the start episode of this drama.
            presenter.loadPlayProgress(startIndex, dramaId);
            // DelayedTask in mode 1 runs one second later on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 1), 1000L);
        }
    }

    /**
     * Updates the episode title once per play generation.
     */
    public final void updateEpisodeTitle(AdSdkUtils item, long episodeRequestToken) {
        // Runs once per token; for example, two calls with generation 4 set the title and report
        // the view only on the first.
        if (lastReportedEpisodeToken != episodeRequestToken) {
            lastReportedEpisodeToken = episodeRequestToken;

            titleView.setText(getString(R.string.episode_index, Integer.valueOf(item.getVersion())));

            // Episode view progress report
            EventTracker tracker = EventTracker.getInstance();
            String dramaId = item.getFullKey();
            // Reports the episode view with the key's episode, drama id and source.
            tracker.trackEpisodeView(item.getVersion(), dramaId, currentSource);

            // Load exit recommendation covers on the last episode
            if (hasDrama() && item.getVersion() == drama.getTotalEpisodes()) {
                loadThumbnail();
            }
        }
    }

    /**
     * Resumes video playback.
     */
    public final void resumeVideo() {
        log.debug("resumeVideo");
        // The SDK fragment, when present, takes priority over the pager session.
        ShortPlayFragment f = getDetailFragment();
        if (f != null) {
            f.startPlay();
        } else {
            PlayerSession session = inlineSession;
            if (session == null) {
                // With neither a fragment nor a session, videoPaused keeps its old value.
                return;
            }
            session.resume();
            boolean paused = userPaused;
            PlayerSession current = inlineSession;
            boolean prepared = current.hasFirstFrame;
            // Retained UI is restored only when the user has not paused and a frame has been
            // drawn.
            if (!paused && prepared) {
                current.restoreRetainedUi();
            }
        }
        videoPaused = false;
    }

    /**
     * Applies play speed and gesture listeners to the custom view of the detail fragment.
     */
    public final void setupCustomView() {
        // Applies the stored speed to the fragment, then sets a 60 dp bottom margin and the click,
        // long-click and touch handlers on its custom view; each missing piece only logs.
        ShortPlayFragment fragment = getDetailFragment();
        if (fragment != null) {
            ShortPlayFragment detailFragment = getDetailFragment();
            SharedPreferences sp = getSharedPreferences("th_drama_shorts_config", MODE_PRIVATE);
            detailFragment.setVideoSpeed(sp != null ? sp.getFloat("play_speed", 1.0F) : 1.0F);
            View fragmentView = getDetailFragment().getView();
            if (fragmentView != null) {
                View customView = (FrameLayout) fragmentView.findViewById(R.id.fl_custom_view);
                if (customView != null) {
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) customView.getLayoutParams();
                    // dpToPx converts the 60 dp margin to pixels for this screen.
                    layoutParams.bottomMargin = DisplayUtils.dpToPx(60.0F);
                    customView.setLayoutParams(layoutParams);
                    customView.setOnClickListener(new DramaPlayClickListener2(this, 2));
                    customView.setOnLongClickListener(new LongClickListener(this, 1));
                    customView.setOnTouchListener(new TouchListener(this, 3));
                    return;
                }
                log.error("custom view is null", null);
                return;
            }
            log.error("fragment view is null", null);
            return;
        }
        log.error("detail fragment is null", null);
    }

    /**
     * Checks run in a fixed order: first entry never shows an ad, a click always does, the first
     * configured episodes never do, and otherwise the interval cap decides.
     */
    public final boolean shouldShowInterstitial(int epNumber) {
        // First session entry always skips interstitial ads
        if (firstEntrance) {
            log.debug("mIsFirstEntrance = true, don't show ads");
            return false;
        }

        // Always show ads on user click interaction
        if (isSwitchByClick) {
            log.debug("mIsSwitchByClick = true, show ads");
            return true;
        }

        // Check noInterstitialFirstEpCount
        long rawDeliveryStart =
                RemoteConfig.getInstance().getLong(
                        AppContextProvider.getContext(), "FullScreenNoInterstitialBeforeEp", 0L);
        // Example: with a remote value of 3, episodes 1 to 3 never show an interstitial; the
        // default 0 exempts none.
        int noInterstitialFirstEpCount = (int) rawDeliveryStart;
        if (epNumber <= noInterstitialFirstEpCount) {
            log.debug("Ep number is less than noInterstitialFirstEpCount, don't show ads, ep number: " + epNumber
                    + ", noInterstitialFirstEpCount: " + noInterstitialFirstEpCount);
            return false;
        }

        long rawInterval =
                RemoteConfig.getInstance().getLong(
                        AppContextProvider.getContext(), "FullScreenInterstitialInterval", 2L);
        // The default interval is 2; a value of 0 or less turns the cap off.
        int interstitialInterval = (int) rawInterval;
        // Check interstitialInterval frequency cap
        if (hasAdBeenShown && interstitialInterval > 0
                && consecutiveSkipCount < interstitialInterval) {
            log.debug("In interstitialInterval, don't show interstitial ads. mSkipShowInterstitialCount: "
                    + consecutiveSkipCount + ", interstitialInterval:" + interstitialInterval);
            // Increment skipped count
            consecutiveSkipCount++;
            return false;
        }

        // All checks pass, show interstitial ad
        log.debug("should show interstitial, epNumber: " + epNumber
                + ", mContinuousSkipShowInterstitialCount: " + consecutiveSkipCount
                + ", interstitialInterval: " + interstitialInterval
                + ", noInterstitialFirstEpCount: " + noInterstitialFirstEpCount);
        return true;
    }

    /**
     * Shows the exit confirmation dialog fragment.
     */
    public final void showExitConfirmation() {
        // The cover lists go in as they are, still null if never loaded.
        ArrayList urlList = coverUrlList;
        ArrayList idList = coverIdList;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("preload_url_list", urlList);
        bundle.putStringArrayList("preload_id_list", idList);
        Fragment fragment = new DramaExitConfirmationFragment();
        fragment.setArguments(bundle);
        // Replaces any dialog fragment in top_container, then blurs the player behind it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.top_container, fragment, "DramaExitConfirmationDialogFragment")
                .commitAllowingStateLoss();
        showBlurBackground();
    }

    @Override
    public final void finish() {
        log.debug("finishing DramaPlayActivity");
        if (finishWithoutRate) {
            finishWithoutRate = false;
            super.finish();
            return;
        }
        // Show exit interstitial ad
        if (!LocaleUtil.shouldShowRateStars(this)) {
            // The activity is not finished here; the handler decides what happens after the ad.
            InterstitialAdController.getInstance().showWithProgressMode(this, "I_ExitDramaPlay",
                    new DramaPlayNotificationPromptHandler(this));
            return;
        }

        // Save timestamp for starting rate us dialog
        long current = System.currentTimeMillis();
        SharedPreferences sp = getSharedPreferences(
                "framework_config", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor != null) {
            editor.putLong("last_show_rate_stars_time", current);
            editor.apply();
        }

        // Launch rate stars activity
        Intent intent = new Intent(this, RateStarsActivity.class);
        startActivity(intent);
        super.finish();
    }

    /**
     * Shows the blurred background behind dialog fragments.
     */
    public final void showBlurBackground() {
        // The blur container may be missing; if setting up the blur throws, a black background is
        // used instead.
        View view = blurView;
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        try {
            blurView.setBackgroundColor(Color.TRANSPARENT);
            BlurTarget target = (BlurTarget) findViewById(R.id.blurTarget);
            // Blurs the blurTarget view behind the container.
            blurView.a(target).g().j(true);
        } catch (Exception e) {
            log.error("Failed to initialize BlurView", e);
            blurView.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Moves to the given episode, clamped to the drama's episode range.
     */
    public final void jumpToEpisode(int episodeIndex) {
        // Without a loaded drama nothing moves.
        if (!hasDrama()) {
            return;
        }
        // Example: with 20 episodes, a request for 25 becomes 20 and a request for 0 becomes 1.
        int target = Math.max(DEFAULT_START_INDEX, Math.min(drama.getTotalEpisodes(), episodeIndex));
        targetEpisode = target;
        if (viewPager != null) {
            // On the pager path only a smooth scroll to position target - 1 happens here;
            // selection follows through the page change.
            viewPager.setCurrentItem(target - 1, true);
            return;
        }

        // Without a pager the selection is recorded and the episode loaded directly.
        recordEpisodeSelected(drama, target);

        DramaPlayPresenter presenter = (DramaPlayPresenter) presenterDelegate.S();
        String dramaId = drama.getId();
        EventListenerG attachedView = (EventListenerG) presenter.view;
        if (attachedView != null) {
            Context applicationContext = ((DramaPlayActivity) attachedView).getApplicationContext();
            ThreadPools.executor.execute(
                    new EpisodeUpdateTask(presenter, applicationContext, dramaId, target, 1));
        }
    }

    /**
     * A missing icon view only logs.
     */
    public final void updateFavoriteIcon(boolean isFav) {
        ImageView icon = favoriteIcon;
        if (icon == null) {
            log.error("favorite icon view is null, skip toggle", null);
            return;
        }
        if (isFav) {
            icon.setImageResource(
                    R.drawable.dr_icon_favorite_highlight);
            return;
        }
        icon.setImageResource(R.drawable.dr_icon_favorite);
    }

    public final void updateDubToggleText() {
        TextView view = pangleDubToggleView;
        if (view == null) {
            return;
        }
        // Shows the text for the current dubbed flag; does nothing before the view exists.
        view.setText(dubbed ? R.string.pangle_voice_dubbed : R.string.pangle_voice_original);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String dramaId = null;
        // The For You handoff token is read first, because selectEpisode and onDestroy both use
        // it.
        handoffToken = intent != null ? getIntent().getStringExtra("handoff_token") : null;
        // Drop an expired For You handoff
        synchronized (PlaybackHandoffStore.class) {
            com.facebook.internal.c_2 pending = PlaybackHandoffStore.pending;
            if (pending != null && PlaybackHandoffStore.isExpired(pending)) {
                PlaybackHandoffStore.logHandoff(PlaybackHandoffStore.pending, "release_expired");
                PlaybackHandoffStore.releaseHandoff();
            }
        }
        // The screen is forced to portrait, and onResume sets it again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_drama_play);
        bottomButtonContainer = findViewById(R.id.bottom_button_container);
        // The blur view and the dialog container are the same top_container view.
        blurView = (BlurView) findViewById(R.id.top_container);
        topBarMask = findViewById(R.id.top_bar_mask);
        favoriteLayout = (LinearLayout) findViewById(R.id.ll_favorite);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        favoriteIcon = (ImageView) findViewById(R.id.iv_favorite);
        buttonArea = (LinearLayout) findViewById(R.id.ll_btn_area);
        stopImmersiveIcon = (ImageView) findViewById(R.id.iv_stop_immersive);
        ((ImageView) findViewById(R.id.iv_feedback)).setOnClickListener(new DramaPlayClickListener2(this, 3));
        playIcon = (ImageView) findViewById(R.id.iv_play);
        favToastLayout = (RelativeLayout) findViewById(R.id.rl_fav_toast);
        cancelFavToastLayout = (FrameLayout) findViewById(R.id.fl_cancel_fav_toast);
        bottomArea = (LinearLayout) findViewById(R.id.ll_bottom_area);
        titleView = (TextView) findViewById(R.id.tv_title);
        bottomTitleView = (TextView) findViewById(R.id.tv_bottom_title);
        bottomEpisodesView = (TextView) findViewById(R.id.tv_bottom_episodes);
        titleArea = (RelativeLayout) findViewById(R.id.rl_title_area);
        resolutionView = (TextView) findViewById(R.id.tv_select_resolution);
        resolutionView.setOnClickListener(new DramaPlayClickListener2(this, 5));
        // The stored speed is shown with an "X", for example "1.25X"; 1.0 is used when preferences
        // are unavailable.
        TextView speedView = playSpeedView = (TextView) findViewById(R.id.tv_play_speed);
        StringBuilder builder = new StringBuilder();
        SharedPreferences sp = getSharedPreferences("th_drama_shorts_config", MODE_PRIVATE);
        speedView.setText(builder.append(sp != null ? sp.getFloat("play_speed", 1.0F) : 1.0F)
                .append("X").toString());
        playSpeedView.setOnClickListener(new DramaPlayClickListener2(this, 6));
        fastForwardAnimation = (FastForwardAnimation) findViewById(R.id.fast_forward_animation);
        pangleDubToggleView = (TextView) findViewById(R.id.tv_pangle_dub_toggle);
        pangleDubToggleView.setOnClickListener(new DramaPlayClickListener2(this, 7));
        View controllerContainer = findViewById(R.id.controller_container_view);
        // The container's own padding is captured and given to the insets listener, and
        // requestApplyInsets asks for insets to be dispatched now.
        int paddingLeft = controllerContainer.getPaddingLeft();
        int paddingTop = controllerContainer.getPaddingTop();
        int paddingRight = controllerContainer.getPaddingRight();
        int paddingBottom = controllerContainer.getPaddingBottom();
        DramaPlayPaddingListener insetsListener =
                new DramaPlayPaddingListener(paddingLeft, paddingTop, paddingRight, paddingBottom);
        InsetsCompat.setOnApplyWindowInsetsListener(controllerContainer, insetsListener);
        controllerContainer.requestApplyInsets();
        // The back press callback is tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new r0_2(5, this, false));
        ViewUtils.setLightStatusBar(getWindow(), false);
        ViewUtils.setLightNavigationBar(getWindow(), false);
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        currentSource = getIntent() != null ? getIntent().getStringExtra("source") : null;
        if (getIntent() != null) {
            dramaId = getIntent().getStringExtra("drama_id");
        }
        DramaPlayPresenter presenter = (DramaPlayPresenter) presenterDelegate.S();
        EventListenerG attachedView = (EventListenerG) presenter.view;
        if (attachedView != null) {
            DramaPlayActivity activity = (DramaPlayActivity) attachedView;
            // A drama id starts DramaLoadTask in mode 1; without one, PresenterCallbackTask in
            // mode 0 is posted to the main thread.
            if (dramaId != null && !dramaId.isEmpty()) {
                ThreadPools.executor.execute(new DramaLoadTask(presenter, activity, dramaId, 1));
                return;
            }
            MainThread.post(new PresenterCallbackTask(presenter, 0));
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels any pending ad switch first, so a close arriving after destroy finds no matching
        // token.
        PlaybackState state = tiktokState;
        state.tokenCounter += 1L;
        state.requestToken = 0L;
        state.selectionToken = 0L;
        state.targetEp = 0;
        state.pending = false;
        state.closed = false;
        mainHandler.removeCallbacksAndMessages(null);
        pendingAdTarget = null;
        // Saves the voice choice before sessions are released.
        persistDubPreference();

        // Offer the current session back to the For You page
        if (!offeredBackToForYou
                && "for_you".equals(currentSource)
                && handoffToken != null
                && inlineSession != null
                && drama != null) {
            Intent offerIntent = getIntent();
            int offerEpIndex = -1;
            if (offerIntent != null) {
                offerEpIndex = getIntent().getIntExtra("play_ep", -1);
            }
            AdSdkUtils lastKey = inlineSession.currentItem;
            // The session must have come from For You and still play the same drama and the
            // episode passed in "play_ep"; for example, entering at episode 3 and moving to 4
            // offers nothing.
            if (consumedFromForYou
                    && offerEpIndex > 0
                    && offerEpIndex == currentEpisode
                    && lastKey != null
                    && lastKey.getVersion() == offerEpIndex
                    && drama.getId().equals(lastKey.getFullKey())) {
                PlayerSession session = inlineSession;
                // The session is detached from this screen's listener, engine binding and view
                // before another screen can take it.
                session.listener = null;
                session.engine.unbind();
                session.view.setDelegate(null);
                session.logStage("detach");
                String token = handoffToken;
                PlayerSession offered = inlineSession;
                // This uses the same class lock as takeHandoff in selectEpisode and the expiry
                // check in onCreate. The store's pending record is never read half-written.
                synchronized (PlaybackHandoffStore.class) {
                    // Any older record is released, then the new one holds the token, the session,
                    // its last item key and the current time.
                    PlaybackHandoffStore.releaseHandoff();
                    long currentTimeMillis = System.currentTimeMillis();
                    com.facebook.internal.c_2 record = new com.facebook.internal.c_2();
                    record.a = token;
                    record.d = offered;
                    record.e = lastKey;
                    record.b = currentTimeMillis;
                    record.c = true;
                    PlaybackHandoffStore.pending = record;
                    PlaybackHandoffStore.logHandoff(record, "offer_back_for_you");
                }
                // Nulling the slot keeps releaseCorePager below from releasing the offered
                // session.
                inlineSession = null;
                offeredBackToForYou = true;
                log.debug("[player_session] stage=offer_back_for_you, surface=fullscreen, ep=" + offerEpIndex);
            }
        }

        // Releases whatever session remains together with the pager state.
        releaseCorePager();
        super.onDestroy();
        if (transitionPending) {
            transitionPending = false;
        }
    }

    @Override
    public final void onPause() {
        // Playback is paused before the activity leaves the foreground.
        pauseVideo();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restore portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Refresh play speed text
        StringBuilder builder = new StringBuilder();
        // The speed text is refreshed, because another screen may have changed the stored speed.
        SharedPreferences sp = getSharedPreferences("th_drama_shorts_config", MODE_PRIVATE);
        String speedText = builder.append(sp != null ? sp.getFloat("play_speed", 1.0F) : 1.0F)
                .append("X").toString();
        TextView speedView = playSpeedView;
        if (speedView != null) {
            speedView.setText(speedText);
        }
        // Continue a pending episode switch whose interstitial has already closed
        PlaybackState state = tiktokState;
        long requestToken;
        // An interstitial closed while this activity was in the background; a task carrying its
        // request token is posted so the switch can continue.
        if (state.pending && state.closed) {
            requestToken = state.requestToken;
        } else {
            requestToken = 0L;
        }
        if (requestToken != 0L) {
            mainHandler.post(new yh_2(this, requestToken, 1));
        }
        // Playback is not resumed while an ad switch is still pending, so the old episode does not
        // play during the ad.
        if (!state.pending) {
            resumeVideo();
        } else {
            log.debug("[player_session] stage=SKIP_RESUME surface=fullscreen, reason=core_ad_pending");
        }
        // Keep playback paused while a popup fragment is showing
        DramaExitConfirmationFragment exitFrag =
                (DramaExitConfirmationFragment) getSupportFragmentManager()
                        .findFragmentByTag("DramaExitConfirmationDialogFragment");
        DramaCompleteRecommendationFragment recFrag =
                (DramaCompleteRecommendationFragment)
                        getSupportFragmentManager().findFragmentByTag("DramaCompleteRecommendationDialogFragment");
        // A showing exit or completion dialog pauses playback again after the resume above.
        if (exitFrag == null && recFrag == null) {
            return;
        }
        pauseVideo();
    }

    @Override
    public final View getContentView2() {
        // The root view of the layout serves as the content view.
        return findViewById(R.id.root_view);
    }

    @Override
    public final int getLayoutId() {
        return 13;
    }

    /**
     * Calls the base finish, skipping the exit interstitial and rating logic of this class's
     * finish().
     */
    private void finishWithoutInterception() {
        super.finish();
    }

}

/*
 * Receives the short-play SDK's detail-page callbacks for one DramaPlayActivity and one DramaItem,
 * reading and writing the activity's public fields directly. Play starts and progress feed the
 * event tracker and the presenter's progress loading, progress saves run on
 * ThreadPools.normalExecutor, and completion updates EpisodeProgressDb. A play failure on a
 * dub-toggle drama swaps in a rebuilt fallback drama, and usingFallback then keeps that branch
 * from running again. An episode selection may first show an interstitial or a resolution rewarded
 * ad, whose callbacks record the selection afterwards; otherwise it is recorded at once, and
 * counters in SharedPreferences are then updated.
 */
package app.dispatch4;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.application.MainApplication;
import com.telrazo.presenters.DramaPlayPresenter;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;

import ads.director.InterstitialAdController;
import config.RemoteConfig;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.drama.ui.DramaDetailsSheet;
import app.model.DramaItem;
import pangle.shortplay.DubLocalToggleHelper;
import logging.LogUtils;
import app.pangle.drama.PangleDramaData;
import app.core7.EpisodeProgressDb;
import rewarded.AdLauncher;
import settings.AppSettings;
import app.drama.tasks.SaveEpisodeProgressTask;
import text.StringBuilders;
import tracking.EventTracker;
import app.utils.AppUtils;
import v2.LogFormat;

import java.util.Collections;
import java.util.List;

import one.drama.shorts.R;

public final class DramaDetailListener implements PSSDK.IxdaTraDetailPageListener {

    /**
     * Activity whose public fields the callbacks read and write; the listener keeps no state of
     * its own beyond these two final references.
     */
    public final DramaPlayActivity activity;
    /**
     * Item whose id keys the progress-database updates and the last-play comparison, and which the
     * ad callbacks record as the selection.
     */
    public final DramaItem episode;

    public DramaDetailListener(DramaPlayActivity activity, DramaItem episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public List<View> onObtainPlayerControlViews() {
        // Supplies no extra views to the SDK's player controls.
        return Collections.emptyList();
    }

    @Override
    public void onIxdaTraPlayed(ShortPlay ixdaTra, int index, EpisodeData episodeData) {
        final DramaPlayActivity activity = this.activity;
        EventTracker.getInstance().trackEpisodePlayed(index, ixdaTra.id, activity.currentSource);
        // The time since the previous play start is reported before the next line resets the
        // timestamp; gaps longer than one hour are not reported.
        EventTracker.getInstance().trackPlayTime(ixdaTra.id, index, "full_screen",
                activity.lastPlayTimeMs, DateUtils.HOUR_IN_MILLIS);
        activity.lastPlayTimeMs = System.currentTimeMillis();
        // A dub-toggle drama not yet on its fallback keeps activity.drama and its id. Otherwise
        // drama is replaced by a wrapper of the SDK's played item before progress loads, so later
        // callbacks see that item.
        if (DubLocalToggleHelper.isPangleIxdaTra(activity.drama, DramaPlayActivity.isPangleDubToggleEnabled())
                && !activity.usingFallback) {
            ((DramaPlayPresenter) activity.presenterDelegate.getPresenter()).loadPlayProgress(index, activity.drama.getId());
        } else {
            activity.drama = new PangleDramaData(ixdaTra);
            // hasDrama is checked again after the assignment, so progress loads only when it
            // reports true for the new wrapper.
            if (activity.hasDrama()) {
                ((DramaPlayPresenter) activity.presenterDelegate.getPresenter()).loadPlayProgress(index, activity.drama.getId());
            }
        }
        DramaPlayActivity.log.debug("onIxdaTraPlayed() called with: ixdaTra = [" + ixdaTra + "], index = [" + index + "]");
    }

    @Override
    public void onVideoPlayStateChanged(ShortPlay ixdaTra, int index, int playbackState) {
        DramaPlayActivity.log.debug("onVideoPlayStateChanged, ixdaTra: " + ixdaTra.id + ", index: " + index +
                ", playbackState: " + playbackState + ", mIsVideoPaused: " + activity.videoPaused +
                ", isActivityPaused: " + !activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        // Playback state 1 arriving while the activity is below RESUMED or videoPaused is set is
        // countered by pausing again, and only if a detail fragment exists.
        if (playbackState == 1 && (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) || activity.videoPaused)) {
            if (activity.getDetailFragment() != null) {
                activity.pauseVideo();
            }
        }
    }

    @Override
    public void onProgressChange(ShortPlay ixdaTra, int index, int currentPlayTime, int totalDuration) {
        // progressReported makes the near-end event fire once per episode; onItemSelected clears
        // it and onVideoPlayCompleted sets it.
        if (!activity.progressReported) {
            // The end window is 5 in the callback's time units: with totalDuration 60 and
            // currentPlayTime 55 the difference is 5 and the event fires, while at 54 it does not.
            if (totalDuration - currentPlayTime <= 5) {
                EventTracker.getInstance().trackEpisodeFinished(ixdaTra.id, index, 0, activity.currentSource, false);
                activity.progressReported = true;
            }
        }
        // Progress is not saved while an episode switch is in progress. A position equal to the
        // total is stored as 0, so a finished episode restarts from the beginning. The save runs
        // on the background executor, not on the callback thread.
        if (!activity.isEpisodeSwitching && activity.hasDrama()) {
            DramaPlayPresenter presenter = (DramaPlayPresenter) activity.presenterDelegate.getPresenter();
            String videoId = activity.drama.getId();
            long progress = (currentPlayTime == totalDuration) ? 0 : currentPlayTime;
            Object view = presenter.view;
            // The save task takes the presenter's attached view as its activity; with no view
            // attached, this position is not saved.
            if (view != null) {
                DramaPlayActivity viewActivity = (DramaPlayActivity) view;
                ThreadPools.normalExecutor.execute(
                        new SaveEpisodeProgressTask(viewActivity, videoId, index, progress));
            }
        }
    }

    @Override
    public void onVideoInfoFetched(ShortPlay ixdaTra, int index, PSSDK.VideoPlayInfo videoPlayInfo) {
        // Only the first info fetch per activity sets the resolutions, so later episodes keep the
        // chosen resolution and its label.
        if (activity.resolutionFetched) return;
        Resolution[] supported = videoPlayInfo.supportResolutions;
        activity.resolutions = supported;
        // The preferred pick from the SDK's supported list goes to the detail fragment, which must
        // exist at this point, and to the resolution label.
        activity.currentResolution = AppUtils.pickPreferredResolution(supported);
        activity.getDetailFragment().setResolution(activity.currentResolution);
        activity.resolutionFetched = true;
        activity.resolutionView.setText(activity.currentResolution.toString(VideoRef.TYPE_VIDEO));
        activity.resolutionView.setVisibility(View.VISIBLE);
        activity.bottomButtonContainer.setVisibility(View.VISIBLE);
        DramaPlayActivity.log.debug("onVideoInfoFetched: currentResolution=" + videoPlayInfo.currentResolution);
    }

    @Override
    public void onEnterImmersiveMode() {
        DramaPlayActivity.log.debug("onEnterImmersiveMode() called");
    }

    @Override
    public void onExitImmersiveMode() {
        DramaPlayActivity.log.debug("onExitImmersiveMode() called");
    }

    @Override
    public void showAdIfNeed(ShortPlay ixdaTra, int index, PSSDK.IxdaTraBlockResultListener listener) {
    }

    @Override
    public void onOverScroll(int direction) {
    }

    @Override
    public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
        DramaPlayActivity.log.debug("onPlayFailed() called with: errorInfo = [" + errorInfo + "]");
        final DramaPlayActivity activity = this.activity;
        // The fallback needs a dub-toggle drama still on its primary source and a dubConfig.
        // usingFallback is set below, so later failures reach the 10011 check instead.
        if (DubLocalToggleHelper.isPangleIxdaTra(activity.drama, DramaPlayActivity.isPangleDubToggleEnabled())
                && !activity.usingFallback && activity.dubConfig != null) {
            if (activity.hasDrama() && activity.dubConfig != null) {
                Object rawData = activity.drama.getRawData();
                if (rawData instanceof ShortPlay) {
                    // The raw ShortPlay is rebuilt with dubConfig; a null result skips the switch,
                    // and the method falls through to return false.
                    ShortPlay opposite = DubLocalToggleHelper.rebuildForToggle(
                            (ShortPlay) rawData, activity.dubConfig, 1, true);
                    if (opposite != null) {
                        ThreadPools.normalExecutor.execute(
                                new DramaPlayDeferredAction(activity, 2));
                        activity.usingFallback = true;
                        PangleDramaData fallback = new PangleDramaData(opposite);
                        // dubbed is true only when the rebuilt item's language match score is
                        // exactly 2.
                        fallback.dubbed = AppUtils.getLanguageMatchScore(opposite) == 2;
                        activity.drama = fallback;
                        activity.updateDubToggleText();
                        // Playback restarts at the current episode, or at episode 1 when
                        // currentEpisode is 0 or negative.
                        int startIndex = activity.currentEpisode > 0
                                ? activity.currentEpisode : 1;
                        activity.showDetailFragment(activity.drama, startIndex);
                        return false;
                    }
                }
            }
        } else if (errorInfo.code == 10011) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("\u5f53\u524d\u5730\u533a\u4e0d\u652f\u6301\u64ad\u653e");
            builder.create().show();
            return true;
        }
        return false;
    }

    @Override
    public void onVideoPlayCompleted(ShortPlay ixdaTra, int index) {
        DramaPlayActivity.log.debug("onVideoPlayCompleted: index=" + index);
        final DramaPlayActivity activity = this.activity;
        // The earlier progressReported value goes out with the event, and the flag is then set so
        // onProgressChange cannot report this episode again.
        EventTracker.getInstance().trackEpisodeFinished(ixdaTra.id, index, ixdaTra.total,
                activity.currentSource, activity.progressReported);
        activity.progressReported = true;
        // Only the last episode, where index equals total, pauses, shows the recommendation and
        // stores -1 as the drama's play-episode number; earlier episodes are only logged.
        if (index == ixdaTra.total) {
            activity.pauseVideo();
            DramaPlayActivity.showCompleteRecommendation(activity);
            EpisodeProgressDb db = EpisodeProgressDb.getInstance(activity);
            db.progressHelper.updatePlayEpisodeNumber(-1, this.episode.getId());
        } else {
            DramaPlayActivity.log.debug("finish > total ep: " + ixdaTra.total + ", current ep: " + index);
        }
        // Every completed episode is marked finished, whether it is the last one or not.
        EpisodeProgressDb.getInstance(activity).markEpisodeFinished(index, this.episode.getId());
    }

    @Override
    public void onItemSelected(int tabPosition, PSSDK.IxdaTraDetailPageListener.ItemType itemType, int episodeNumber) {
        AppLogger2 log = DramaPlayActivity.log;
        LogUtils.appendAndLog(new StringBuilder("onItemSelected, index: ").append(tabPosition)
                .append(", itemType: ").append(itemType).append(", epIndex: "), episodeNumber, log);
        final DramaPlayActivity activity = this.activity;
        // Clearing progressReported lets onProgressChange send the near-end report again for the
        // newly selected episode.
        activity.progressReported = false;
        activity.titleView.setText(activity.getString(R.string.episode_index, Integer.valueOf(episodeNumber)));
        boolean shouldShowAd = activity.shouldShowInterstitial(episodeNumber);
        // As on the pager path, only the first selection of the session is exempt from ads.
        activity.firstEntrance = false;
        DramaItem episode = this.episode;
        // When an ad is shown, EpisodeSwitchCallback records the selection after the ad finishes
        // rather than here, and the skip count restarts at 0.
        if (shouldShowAd) {
            String showWhere = activity.isSwitchByClick ? "I_SwitchByClick" : "I_SwitchByScroll";
            InterstitialAdController.getInstance().showWithProgressMode(activity, showWhere,
                    new EpisodeSwitchCallback(activity, episode, episodeNumber));
            activity.consecutiveSkipCount = 0;
            activity.hasAdBeenShown = true;
        } else if (RemoteConfig.getInstance().getBoolean(AppSettings.getContext(), "LimitHdResolutionByRIEnabled", true)
                && RemoteConfig.getInstance().getBoolean(AppSettings.getContext(), "AutoPopupRIForHdResolution", true)) {
            // Both remote flags above default to true, so this HD popup path runs unless one is
            // switched off. The interval is read as a long with default 3 and truncated to int.
            long interval = (int) RemoteConfig.getInstance().getLong(AppSettings.getContext(),
                    "AutoPopupRIForHdResolutionEpInterval", 3L);
            // pendingStartEp counts switches since the last auto HD popup and is incremented at
            // the end of this method. With the default interval of 3, the popup resets it to 0 and
            // the end brings it to 1. The next two switches reach 2 and 3, and the switch after
            // that shows the popup again, so it appears on every third switch.
            int sinceLastPopup = activity.pendingStartEp;
            // A negative count or a non-positive interval always shows the popup; otherwise the
            // count must have reached the interval, for example 3 with interval 3.
            if (sinceLastPopup < 0 || interval <= 0L || sinceLastPopup >= interval) {
                LogUtils.appendAndLog(StringBuilders.withInt(episodeNumber,
                        "showRIForHdResolutionWhenSwitchEp, epNumber: ",
                        ", mSwitchCountSinceLastAutoHdResolutionPopup: "), activity.pendingStartEp, log);
                // The counter restarts before the ad, and ResolutionAdCallback records the
                // selection once the ad outcome is known.
                activity.pendingStartEp = 0;
                AdLauncher.showRewardedInterstitial(activity, "RI_AutoSwitchToHdResolution",
                        new ResolutionAdCallback(activity, episode, episodeNumber));
                LogFormat.logWithNumber("No need to showRIForHdResolutionWhenSwitchEp, epNumber: ", episodeNumber, log);
            } else {
                LogUtils.appendAndLog(StringBuilders.withLong(interval,
                        "In AutoPopupRIForHdResolutionEpInterval limit, don't show RI popup, interval: ",
                        ", mSwitchCountSinceLastAutoHdResolutionPopup: "), activity.pendingStartEp, log);
                // Inside the interval no ad is shown, so the selection is recorded immediately.
                activity.recordEpisodeSelected(episode, episodeNumber);
            }
        } else {
            // With either remote flag off, the selection is recorded with no ad.
            activity.recordEpisodeSelected(episode, episodeNumber);
        }
        if (activity.hasPendingDetailSwitch) {
            activity.hasPendingDetailSwitch = false;
        }
        // isSwitchByClick was read above to choose the ad placement; clearing it makes the next
        // selection use the scroll placement unless it is set again.
        if (activity.isSwitchByClick) {
            activity.isSwitchByClick = false;
        }
        SharedPreferences countPreferences =
                activity.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        // A missing preferences object counts as 0, so the first selection stores 1 and each
        // selection adds one.
        int epsCount = (countPreferences == null ? 0 : countPreferences.getInt("watched_episodes_count", 0)) + 1;
        SharedPreferences editPreferences =
                activity.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = editPreferences == null ? null : editPreferences.edit();
        if (editor != null) {
            editor.putInt("watched_episodes_count", epsCount);
            editor.apply();
        }
        String episodeId = episode.getId();
        SharedPreferences lastPlayPreferences =
                activity.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        // When this item's id differs from the stored last_play_id_v2, or nothing is stored, the
        // application's onFrameworkReady is called with true.
        if (!episodeId.equals(lastPlayPreferences != null
                ? lastPlayPreferences.getString("last_play_id_v2", null) : null)) {
            Application appContext = AppContext.application;
            ((MainApplication) appContext).onFrameworkReady(appContext, true);
        }
        // Selecting the drama's final episode triggers loadThumbnail.
        if (activity.hasDrama() && episodeNumber == activity.drama.getEpisodeCount()) {
            activity.loadThumbnail();
        }
        // A DispatchRunnable with argument 0 runs on the main thread one second later.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 0), 1000L);
        // Incremented last, after the popup check, so the value read above counts only earlier
        // switches.
        activity.pendingStartEp += 1;
    }

    @Override
    public boolean isNeedBlock(ShortPlay ixdaTra, int index) {
        DramaPlayActivity.log.debug("isNeedBlock() called with: ixdaTra = [" + ixdaTra + "], index = [" + index + "]");
        String cacheKey = ixdaTra.title;
        AppLogger2 sheetLog = DramaDetailsSheet.LOG;
        // Returns false for every episode, whatever the title.
        return false;
    }
}

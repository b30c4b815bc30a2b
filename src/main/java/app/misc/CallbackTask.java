/*
 * Runs one of many deferred jobs in a single Runnable, choosing the branch by the integer kind and
 * casting target and payload to the types that branch expects, so whoever constructs a task must
 * pair the kind with matching objects. Several branches work in pairs: a background branch loads
 * data (advertising ID, watched dramas, play history) and posts a new CallbackTask or helper task
 * through AppContext.runOnMainThread, whose branch then updates the presenter's view only if that
 * view is still attached. Other branches forward SDK and HTTP callbacks, wrap work in a trace
 * section, or complete a TaskCompletionSource. Kind 0 is posted on the main looper by
 * BaseHandlerService each time it is bound or started.
 */
package app.misc;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.source.n0;
import androidx.viewpager2.widget.ViewPager2;

import com.telterel.core.model.DramaHistoryInfo;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaCompleteRecommendationPresenter;
import com.telrazo.presenters.DramaExitConfirmationPresenter;
import com.telrazo.presenters.DramaPlayPresenter;
import com.telrazo.presenters.GuessYouLikePresenter;
import com.telrazo.presenters.HomeTabPresenter;
import com.telrazo.presenters.ProfileTabPresenter;
import com.telrazo.presenters.IxdaTraWrapperPresenter;
import com.telrazo.presenters.ViewPagerForYouPresenter;
import com.welvelix.license.ui.presenter.BaseAccountLicenseUpgradePresenter;
import com.vungle.ads.internal.session.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dispatch4.PlayerViewHolder;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

import one.drama.shorts.R;

import app.callback2.ExitConfirmationPresenterContract;
import app.callback2.ExitConfirmationView;
import app.callback2.ForYouContextListener;
import app.callback2.GuessYouLikePresenterContract;
import app.callback2.GuessYouLikeView;
import app.callback2.TaskListenerF;
import app.callback2.EventListenerG;
import app.callback2.ContextListenerN;
import app.callback2.ContextListenerQ;

import app.core7.DramaDataController;
import data.WatchHistoryCache;

import app.drama.tasks.ExitFavoriteToastTask;
import app.drama.tasks.LoadFailedToastTask;
import tasks.PresenterResultTask;
import app.drama.tasks.RecommendationUpdateTask;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import app.ixdatra.ui.RecommendAdapter;
import adid.AdIdentity;
import app.task3.ReleaseGuard;
import pangle.shortplay.DubLocalToggleHelper;
import app.adsdk.AdSdkUtils;
import app.drama.ui.DramaExitConfirmationFragment;
import app.drama.ui.GuessYouLikeFragment;
import app.drama.ui.IxdaTraWrapperFragment;
import app.database.DramaHistoryDao;
import listeners.ResultListener;
import mvp.BasePresenter;
import app.playback2.PlayerSession;
import app.drama.player.DramaPlayerView;
import app.storage2.DramaProgressDao;
import results.ResultHolder;
import app.ads.mediation.DispatchRunnable;
import app.runner.DispatchTask;
import app.model.BlockType;
import app.model.DramaItem;
import app.model.ProviderException;
import state.FlagRegistry;
import alrolix.TelteRelListFragment;
import app.profile.ProfileTabFragment;
import token.TokenProvider;
import app.trace.TraceSection;
import tracking.PlaybackTracker;
import ump.ConsentDismissListener;
import ump.UmpCallback;
import ump.UmpHelper;
import ump.UmpResultCallback;
import worker.PlayActivityTask;

import httpengine.FinishedRequestInfo;
import httpengine.FinishedRequestObserver;
import httpengine.HttpEngineTask;
import httpengine.JavaHttpRequest;
import httpengine.ReadOperation;
import httpengine.RequestCallbackWrapper;
import httpengine.ResponseInfo;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code kind}.
 */
public final class CallbackTask implements Runnable {
    /**
     * Picks the branch in run(): 0 through 28 each have a case, and every other value, negative or
     * larger, falls into the default For You loading branch rather than failing.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must be the one that branch casts to,
     * otherwise run() throws ClassCastException when it executes, not when the task is built.
     */
    public final Object target;
    /**
     * Second input of the branch; several branches accept null here (an intent without the token,
     * a missing callback in kinds 7, 13 and 14, a missing episode in kinds 20 and 28).
     */
    public final Object payload;

    /**
     * Stores the three values without checks, so a wrong pairing of kind and objects only shows up
     * when run() executes on whatever thread or handler the task was posted to.
     */
    public CallbackTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Each case returns when done; no case falls through and nothing runs after the switch.
        switch (kind) {
            case 0: {
                BaseHandlerService owner = (BaseHandlerService) target;
                Intent pendingIntent = (Intent) payload;
                // A null intent or one without the start-token extra does nothing, so ordinary
                // starts and binds pass through quietly.
                if (pendingIntent != null && pendingIntent.hasExtra("fgs:start_token")) {
                    String token = pendingIntent.getStringExtra("fgs:start_token");
                    if (token != null) {
                        ForegroundServiceLauncher holder = ForegroundServiceLauncher.getInstance(owner);
                        Map callbackMap = holder.startTokenCallbacks;
                        // remove rather than get means a token fires its callback at most once; a
                        // second start carrying the same token finds no entry, logs a null
                        // callback and stops.
                        StartTokenCallback callback = (StartTokenCallback) callbackMap.remove(token);
                        ForegroundServiceLauncher.LOG.debug("==> handleStartToken, token: " + token + ", callback: " + callback);
                        // A token with no registered callback, such as one already consumed, is
                        // only logged.
                        if (callback != null) {
                            callback.onServiceStarted();
                        }
                    }
                }
                return;
            }
            case 1: {
                BaseAccountLicenseUpgradePresenter owner = (BaseAccountLicenseUpgradePresenter) target;
                String arg = (String) payload;
                int flags = BaseAccountLicenseUpgradePresenter.INITIAL_STATE;
                // Account state is refreshed on the thread running this task, and only afterwards
                // is the DispatchTask carrying the string argument posted to the main thread.
                owner.refreshAccountState();
                DispatchTask task = new DispatchTask(owner, arg);
                AppContext.runOnMainThread(task);
                return;
            }
            case 2: {
                FinishedRequestObserver resultHandler = (FinishedRequestObserver) target;
                FinishedRequestInfo result = (FinishedRequestInfo) payload;
                // Any Exception from the observer is caught and logged under the HttpEngineWrapper
                // tag so it does not escape into the executor thread; Errors are not caught.
                try {
                    resultHandler.onRequestFinished(result);
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                }
                return;
            }
            case 3: {
                String traceName = (String) target;
                HttpEngineTask innerTask = (HttpEngineTask) payload;
                String sectionName = "JavaUploadDataSinkBase#executeOnExecutor " + traceName + " running callback";
                // The trace section name includes the caller's label, so each callback shows up
                // separately in a system trace.
                TraceSection.begin(sectionName);
                try {
                    innerTask.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e;
                }
                // Normal path ends the section exactly once, balancing the begin above.
                Trace.endSection();
                return;
            }
            case 4: {
                JavaHttpRequest owner = (JavaHttpRequest) target;
                ResponseInfo request = (ResponseInfo) payload;
                RequestCallbackWrapper callback = owner.callback;
                String url = owner.currentUrl;
                // The current URL is read from the request when this branch runs, not when it was
                // posted, and is bundled with the callback and response info for the callback
                // wrapper to run under the "onRedirectReceived" label.
                n0 task = new n0(callback, request, url, 25);
                callback.execute(task, "onRedirectReceived");
                return;
            }
            case 5: {
                JavaHttpRequest owner = (JavaHttpRequest) target;
                ReadOperation response = (ReadOperation) payload;
                // The read operation is not executed here; it is wrapped in an HttpEngineTask and
                // handed to the request's own user executor under the "read" label.
                HttpEngineTask task = new HttpEngineTask(owner, response, 2);
                owner.executeOnUserExecutor(task, "read");
                return;
            }
            case 6: {
                UmpCallback callback = (UmpCallback) target;
                Activity activity = (Activity) payload;
                // The form is prepared before the UMP SDK is asked to load and, if consent is
                // required, show the consent form; the result reaches UmpResultCallback through
                // the dismissal listener that also holds the activity.
                callback.prepareConsentForm();
                UmpResultCallback listener = new UmpResultCallback(callback, 0);
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(activity, listener));
                return;
            }
            case 7: {
                ReleaseGuard owner = (ReleaseGuard) target;
                Runnable errorCallback = (Runnable) payload;
                UmpHelper.LOG.debug("Request ump timeout. Force call onError");
                // The guard is marked released before the error callback runs, so anything the
                // callback triggers already sees the released state; with a null callback only the
                // flag changes.
                owner.released = true;
                if (errorCallback != null) {
                    errorCallback.run();
                }
                return;
            }
            case 8: {
                FlagRegistry flagRegistry = (FlagRegistry) target;
                String adUnitId = (String) payload;
                // Clears the flag for this ad unit id by setting it to false in the registry.
                flagRegistry.setFlag(adUnitId, false);
                return;
            }
            case 9: {
                LevelPlayNativeAd ad = (LevelPlayNativeAd) target;
                IronSourceError error = (IronSourceError) payload;
                LevelPlayNativeAd.e(ad, error);
                return;
            }
            case 10: {
                b_2 video = (b_2) target;
                String description = (String) payload;
                b_2.a(video, description);
                return;
            }
            case 11: {
                MRAIDNativeFeatureProvider provider = (MRAIDNativeFeatureProvider) target;
                String reason = (String) payload;
                MRAIDNativeFeatureProvider.b(provider, reason);
                return;
            }
            case 12: {
                List listeners = (List) target;
                ResultHolder result = (ResultHolder) payload;
                // Listeners are called in list order, each with the same result value; if one
                // throws, the remaining listeners are not called and the exception leaves run().
                for (ResultListener listener : (List<ResultListener>) listeners) {
                    listener.onResult(result.value);
                }
                return;
            }
            case 13: {
                Context context = (Context) target;
                Runnable callback = (Runnable) payload;
                try {
                    // Blocking Play Services lookup, so this branch belongs on a background
                    // thread; on success the info and callback move to kind 14 on the main thread.
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    CallbackTask task = new CallbackTask(14, info, callback);
                    AppContext.runOnMainThread(task);
                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    AdIdentity.logger.error(null, e);
                    if (callback != null) {
                        AppContext.runOnMainThread(callback);
                    }
                }
                return;
            }
            case 14: {
                AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) target;
                Runnable callback = (Runnable) payload;
                String advertisingId = info.getId();
                // The advertising ID from the info is stored in the shared AdIdentity.umpState
                // field and then logged with a "Gaid: " prefix.
                AdIdentity.umpState = advertisingId;
                AppLogger2 logger = AdIdentity.logger;
                StringBuilder msg = new StringBuilder("Gaid: ");
                msg.append(AdIdentity.umpState);
                logger.debug(msg.toString());
                // Runs on the main thread when reached from kind 13, after umpState has been set,
                // so the callback can read the new value.
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 15: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TaskCompletionSource callback = (TaskCompletionSource) payload;
                try {
                    // Any Exception while fetching the token turns into a failed Task through
                    // setException instead of escaping run(); a successful value, even null,
                    // completes the Task.
                    String token = messaging.a();
                    callback.setResult(token);
                } catch (Exception e) {
                    callback.setException(e);
                }
                return;
            }
            case 16: {
                TokenProvider session = (TokenProvider) target;
                TaskCompletionSource callback = (TaskCompletionSource) payload;
                try {
                    // Same contract as kind 15 for the token provider: success completes the
                    // TaskCompletionSource with the returned object, any Exception fails it.
                    Object token = session.fetchToken();
                    callback.setResult(token);
                } catch (Exception e) {
                    callback.setException(e);
                }
                return;
            }
            case 17: {
                DramaCompleteRecommendationPresenter owner = (DramaCompleteRecommendationPresenter) target;
                Context context = (Context) payload;
                AppLogger2 logger = DramaCompleteRecommendationPresenter.LOG;
                WatchHistoryCache historyCache = WatchHistoryCache.getInstance(context);
                HashMap watchedDramas = historyCache.getWatchedDramas();
                // With no watch history nothing is loaded or posted and no error is shown.
                if (!watchedDramas.isEmpty()) {
                    // Takes whichever key the HashMap yields first; HashMap iteration order is not
                    // insertion or recency order, so which watched drama seeds the recommendation
                    // is not defined by when it was watched.
                    String dramaId = (String) ((Map.Entry) watchedDramas.entrySet().iterator().next()).getKey();
                    logger.debug("loadRecommendedDrama, PSSDK.requestFeedListByCategoryIds");
                    try {
                        DramaDataController controller = DramaDataController.getInstance(context);
                        List dramaIds = Collections.singletonList(dramaId);
                        ArrayList dramas = controller.getDramaByIdList(dramaIds);
                        // Only an exact single match is posted; if the id is unknown and the list
                        // comes back empty, the recommendation stays unchanged. A
                        // ProviderException is only logged.
                        if (dramas.size() == 1) {
                            RecommendationUpdateTask task = new RecommendationUpdateTask(owner, dramas, 0);
                            AppContext.runOnMainThread(task);
                        }
                    } catch (ProviderException e) {
                        String errMsg = "loadRecommendedDrama, " + e;
                        logger.error(errMsg, null);
                    }
                }
                return;
            }
            case 18: {
                DramaExitConfirmationPresenter owner = (DramaExitConfirmationPresenter) target;
                Context context = (Context) payload;
                WatchHistoryCache historyCache = WatchHistoryCache.getInstance(context);
                HashMap watchedDramas = historyCache.getWatchedDramas();
                AppLogger2 logger = DramaExitConfirmationPresenter.LOG;
                logger.debug("loadRecommendedDramas, PSSDK.requestFeedListByCategoryIds");
                try {
                    DramaDataController controller = DramaDataController.getInstance(context);
                    // All watched ids are sent, and unlike kinds 17 and 23 there is no
                    // empty-history check here, so an empty history still reaches the controller.
                    ArrayList dramaIds = new ArrayList(watchedDramas.keySet());
                    ArrayList dramas = controller.getDramaByIdList(dramaIds);
                    // A non-empty result is handed to kind 19 on the main thread; an empty result
                    // posts nothing, while a ProviderException logs and posts
                    // ExitFavoriteToastTask instead.
                    if (!dramas.isEmpty()) {
                        CallbackTask task = new CallbackTask(19, owner, dramas);
                        AppContext.runOnMainThread(task);
                    }
                } catch (ProviderException e) {
                    String errMsg = "loadRecommendedDramas, " + e;
                    logger.error(errMsg, null);
                    ExitFavoriteToastTask task = new ExitFavoriteToastTask(owner, 0);
                    AppContext.runOnMainThread(task);
                }
                return;
            }
            case 19: {
                DramaExitConfirmationPresenter owner = (DramaExitConfirmationPresenter) target;
                ArrayList alroLix = (ArrayList) payload;
                BasePresenter basePresenter = owner;
                ExitConfirmationView view = (ExitConfirmationView) basePresenter.view;
                // Results that arrive after the view is gone or detached (no context) are dropped,
                // so a late background load cannot touch a dead fragment.
                if (view != null && view.getContext() != null) {
                    DramaExitConfirmationFragment frag = (DramaExitConfirmationFragment) view;
                    RecommendAdapter adapter = frag.adapter;
                    // The adapter's list is replaced by reference with the loaded dramas, and only
                    // positions 0 to 2 are reported as changed.
                    adapter.items = alroLix;
                    adapter.notifyItemRangeChanged(0, 3);
                    boolean autoPlay = frag.autoPlayEnabled;
                    // autoPlayEnabled is consumed once: the first successful load jumps to page 1
                    // without animation and clears it, so later reloads keep the user's page.
                    if (autoPlay) {
                        frag.contentPager.setCurrentItem(1, false);
                        frag.autoPlayEnabled = false;
                    }
                    frag.clickable = true;
                    RecommendAdapter adapter2 = frag.adapter;
                    int current = frag.contentPager.getCurrentItem();
                    // The drama on the page now shown is passed to showConfirmation with false; an
                    // empty page yields null and skips this.
                    DramaItem drama = adapter2.getItem(current);
                    if (drama != null) {
                        ExitConfirmationPresenterContract callback = (ExitConfirmationPresenterContract) frag.presenter.S();
                        String id = drama.getDramaId();
                        DramaExitConfirmationPresenter presenter = (DramaExitConfirmationPresenter) callback;
                        presenter.showConfirmation(id, false);
                    }
                    Animator anim = frag.refreshAnimator;
                    if (anim != null) {
                        // A running refresh spin is cancelled and finished to the next full turn
                        // at a steady 1000 ms per turn. Example: rotation 450 gives c = 1, target
                        // 720, remaining 270, duration 750 ms. For -90 the cast truncates toward
                        // zero, so c = 0, target 360, remaining 450, 1250 ms.
                        if (anim.isRunning()) {
                            anim.cancel();
                            View icon = frag.refreshIcon;
                            float rotation = icon.getRotation();
                            int c = (int) (rotation / 360.0f);
                            float turns = 1.0f + c;
                            float targetRotation = 360.0f * turns;
                            ObjectAnimator rotAnim = ObjectAnimator.ofFloat(icon, "rotation", rotation, targetRotation);
                            float remaining = targetRotation - rotation;
                            long duration = (long) ((1000.0f * remaining) / 360.0f);
                            rotAnim.setDuration(duration);
                            rotAnim.setInterpolator(new LinearInterpolator());
                            rotAnim.start();
                        }
                    }
                    int position = frag.contentPager.getCurrentItem();
                    // After the list and spin are handled, the fragment's delayed step for the
                    // current page is scheduled 1000 ms out.
                    frag.scheduleDelayedPosition(position, 1000);
                }
                return;
            }
            case 20: {
                DramaPlayPresenter owner = (DramaPlayPresenter) target;
                AdSdkUtils ep = (AdSdkUtils) payload;
                BasePresenter basePresenter = owner;
                EventListenerG view = (EventListenerG) basePresenter.view;
                // Both an attached view and a loaded episode are needed; if either is missing the
                // result is dropped.
                if (view != null && ep != null) {
                    DramaPlayActivity activity = (DramaPlayActivity) view;
                    ViewPager2 pager = activity.viewPager;
                    // With a pager the episode must match the page shown; without one the episode
                    // is played in its holder found by episode number.
                    if (pager != null) {
                        boolean hasDrama = activity.hasDrama();
                        if (hasDrama) {
                            ViewPager2 pager2 = activity.viewPager;
                            if (pager2 != null) {
                                // Pager pages are zero-based and episodes one-based, so page 2
                                // expects episode 3.
                                int expectedVersion = pager2.getCurrentItem() + 1;
                                DramaItem currentDrama = activity.drama;
                                String targetSeriesId = currentDrama.getDramaId();
                                boolean seriesMatch = targetSeriesId.equals(ep.getFullKey());
                                // The episode is accepted only if its key equals the current drama
                                // id and its number equals the expected one; otherwise it is
                                // logged as stale and ignored, so a late load for a page the user
                                // has left does not start playing.
                                if (seriesMatch && ep.getVersion() == expectedVersion) {
                                    PlayerSession session = activity.inlineSession;
                                    if (session != null) {
                                        activity.lastPlayedEpisode = ep.getVersion();
                                        activity.currentEpisode = ep.getVersion();
                                        boolean seeking = false;
                                        // Both the seeking and episode-switching flags are cleared
                                        // together once the episode is accepted.
                                        activity.isSeeking = seeking;
                                        activity.isEpisodeSwitching = seeking;
                                        String titleText = activity.getString(R.string.episode_index, Integer.valueOf(ep.getVersion()));
                                        TextView titleTv = activity.titleView;
                                        titleTv.setText(titleText);
                                        PlaybackTracker tracker = PlaybackTracker.getInstance();
                                        String dramaKey = ep.getFullKey();
                                        int version = ep.getVersion();
                                        tracker.trackEpisodePlay(version, dramaKey, activity.currentSource);
                                        boolean fastBrowse = activity.isFavToastPending;
                                        // isFavToastPending is consumed once: that play uses the
                                        // fast-browse source label and true flag, and the flag is
                                        // reset so the next episode plays normally.
                                        if (fastBrowse) {
                                            activity.isFavToastPending = false;
                                            session.play(ep, "one_drama_fullscreen_fast_browse", true);
                                        } else {
                                            session.play(ep, "one_drama_fullscreen", false);
                                        }
                                        // Reaching the last episode (number equals episode count)
                                        // also triggers loadThumbnail.
                                        if (ep.getVersion() == activity.drama.getEpisodeCount()) {
                                            activity.loadThumbnail();
                                        }
                                    }
                                } else {
                                    AppLogger2 dlog = DramaPlayActivity.log;
                                    int curEp = ep.getVersion();
                                    String logMsg = "playCoreEpisodeInPager, ignore stale epData, ep: " + curEp + ", current: " + expectedVersion;
                                    dlog.debug(logMsg);
                                }
                            }
                        }
                    } else {
                        int targetEpNum = ep.getVersion();
                        PlayerViewHolder holder = activity.findEpisodeHolder(targetEpNum);
                        PlayerSession session = activity.inlineSession;
                        // Both a live session and a holder for the episode are needed; the
                        // holder's player view is attached and kept as playerCallback before
                        // playing.
                        if (session != null && holder != null) {
                            DramaPlayerView playerView = holder.player;
                            session.attachView(playerView);
                            activity.playerCallback = playerView;
                            activity.lastPlayedEpisode = ep.getVersion();
                            activity.currentEpisode = ep.getVersion();
                            boolean seeking = false;
                            activity.isSeeking = seeking;
                            activity.isEpisodeSwitching = seeking;
                            long playGen = activity.playGeneration;
                            // The title is set through updateEpisodeTitle with the current
                            // playGeneration rather than directly, as in the pager path.
                            activity.updateEpisodeTitle(ep, playGen);
                            session.play(ep, "one_drama_fullscreen", false);
                            boolean hasDrama2 = activity.hasDrama();
                            // hasDrama is checked here because this path has not checked it yet,
                            // while the pager path already did before reading activity.drama.
                            if (hasDrama2 && ep.getVersion() == activity.drama.getEpisodeCount()) {
                                activity.loadThumbnail();
                            }
                        }
                    }
                }
                return;
            }
            case 21: {
                DramaPlayPresenter owner = (DramaPlayPresenter) target;
                Map.Entry entry = (Map.Entry) payload;
                BasePresenter basePresenter = owner;
                EventListenerG view = (EventListenerG) basePresenter.view;
                if (view != null) {
                    DramaPlayActivity activity = (DramaPlayActivity) view;
                    String url = (String) entry.getValue();
                    String id = (String) entry.getKey();
                    // Entry key becomes the cover id and its value the cover URL, stored only
                    // while the view is attached.
                    activity.currentCoverId = id;
                    activity.currentCoverUrl = url;
                }
                return;
            }
            case 22: {
                DramaPlayPresenter owner = (DramaPlayPresenter) target;
                DramaItem args = (DramaItem) payload;
                BasePresenter basePresenter = owner;
                EventListenerG view = (EventListenerG) basePresenter.view;
                if (view != null) {
                    DramaPlayActivity activity = (DramaPlayActivity) view;
                    // Nothing happens for a null drama or an activity that is finishing or
                    // destroyed.
                    if (args != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        TaskListenerF callback = (TaskListenerF) activity.presenterDelegate.getPresenter();
                        String itemId = args.getDramaId();
                        DramaPlayPresenter presenter = (DramaPlayPresenter) callback;
                        EventListenerG presenterView = (EventListenerG) presenter.view;
                        if (presenterView != null) {
                            DramaPlayActivity viewActivity = (DramaPlayActivity) presenterView;
                            // A task built from the view activity and drama id is submitted to the
                            // normal background executor, separate from the view setup below.
                            com.facebook.n_2 hitStats = new com.facebook.n_2(viewActivity, itemId, 4);
                            ThreadPools.normalExecutor.execute(hitStats);
                        }
                        DramaItem drama = args;
                        boolean dubEnabled = DramaPlayActivity.isPangleDubToggleEnabled();
                        boolean dubToggleNeeded = DubLocalToggleHelper.isDubToggleNeeded(drama, dubEnabled);
                        // When no dub toggle is needed the drama is stored and views are set up
                        // directly here; otherwise PlayActivityTask runs on the background
                        // executor and activity.drama is left unchanged by this branch.
                        if (!dubToggleNeeded) {
                            activity.drama = drama;
                            activity.setupDramaViews(drama);
                        } else {
                            PlayActivityTask task = new PlayActivityTask(activity, drama, drama, 20);
                            ThreadPools.normalExecutor.execute(task);
                        }
                    }
                }
                return;
            }
            case 23: {
                GuessYouLikePresenter owner = (GuessYouLikePresenter) target;
                Context context = (Context) payload;
                AppLogger2 logger = GuessYouLikePresenter.LOG;
                WatchHistoryCache historyCache = WatchHistoryCache.getInstance(context);
                HashMap history = historyCache.getWatchedDramas();
                // Each failure posts LoadFailedToastTask with its own code: 2 for empty history, 1
                // for a ProviderException, 0 for an empty result; only a non-empty result
                // continues to kind 24.
                if (!history.isEmpty()) {
                    try {
                        DramaDataController controller = DramaDataController.getInstance(context);
                        ArrayList ids = new ArrayList(history.keySet());
                        ArrayList dramas = controller.getDramaByIdList(ids);
                        boolean dramaEmpty = dramas.isEmpty();
                        if (dramaEmpty) {
                            LoadFailedToastTask task = new LoadFailedToastTask(owner, 0);
                            AppContext.runOnMainThread(task);
                        } else {
                            CallbackTask task = new CallbackTask(24, owner, dramas);
                            AppContext.runOnMainThread(task);
                        }
                    } catch (ProviderException e) {
                        String errMsg = "loadYouMightLikeDramas, " + e;
                        logger.error(errMsg, null);
                        LoadFailedToastTask task = new LoadFailedToastTask(owner, 1);
                        AppContext.runOnMainThread(task);
                    }
                } else {
                    LoadFailedToastTask task = new LoadFailedToastTask(owner, 2);
                    AppContext.runOnMainThread(task);
                }
                return;
            }
            case 24: {
                GuessYouLikePresenter owner = (GuessYouLikePresenter) target;
                ArrayList alroLix = (ArrayList) payload;
                BasePresenter basePresenter = owner;
                GuessYouLikeView view = (GuessYouLikeView) basePresenter.view;
                if (view != null && view.getContext() != null) {
                    GuessYouLikeFragment frag = (GuessYouLikeFragment) view;
                    RecommendAdapter carousel = frag.adapter;
                    carousel.items = alroLix;
                    // As in kind 19, the list is swapped by reference and positions 0 to 2 are
                    // reported changed; autoPlayEnabled is consumed once.
                    carousel.notifyItemRangeChanged(0, 3);
                    boolean autoPlay = frag.autoPlayEnabled;
                    if (autoPlay) {
                        frag.contentPager.setCurrentItem(1, false);
                        frag.autoPlayEnabled = false;
                    }
                    frag.clickable = true;
                    RecommendAdapter adapter2 = frag.adapter;
                    int current = frag.contentPager.getCurrentItem();
                    DramaItem drama = adapter2.getItem(current);
                    if (drama != null) {
                        // The drama on the current page is passed to toggleFavorite with false; no
                        // drama on that page skips the call.
                        GuessYouLikePresenterContract callback = (GuessYouLikePresenterContract) frag.presenter.S();
                        String dramaId = drama.getDramaId();
                        GuessYouLikePresenter presenter = (GuessYouLikePresenter) callback;
                        presenter.toggleFavorite(dramaId, false);
                    }
                    Animator anim = frag.refreshAnimator;
                    if (anim != null) {
                        if (anim.isRunning()) {
                            // Same spin finish as kind 19: rotation 450 gives a 750 ms run to 720
                            // at 1000 ms per turn.
                            anim.cancel();
                            View icon = frag.refreshIcon;
                            float rotation = icon.getRotation();
                            int c = (int) (rotation / 360.0f);
                            float turns = 1.0f + c;
                            float targetRotation = 360.0f * turns;
                            ObjectAnimator rotAnim = ObjectAnimator.ofFloat(icon, "rotation", rotation, targetRotation);
                            float remaining = targetRotation - rotation;
                            long duration = (long) ((1000.0f * remaining) / 360.0f);
                            rotAnim.setDuration(duration);
                            rotAnim.setInterpolator(new LinearInterpolator());
                            rotAnim.start();
                        }
                    }
                    Handler handler = frag.handler;
                    // Every pending callback and message on the fragment handler is removed before
                    // the new one is posted, so delayed runs from an earlier load do not fire next
                    // to this one.
                    handler.removeCallbacksAndMessages(null);
                    Handler handler2 = frag.handler;
                    DispatchRunnable pos = new DispatchRunnable(frag, 6);
                    handler2.postDelayed(pos, 1000);
                }
                return;
            }
            case 25: {
                HomeTabPresenter owner = (HomeTabPresenter) target;
                Fragment fragment = (TelteRelListFragment) payload;
                try {
                    Context ctx = fragment.getContext();
                    DramaDataController controller = DramaDataController.getInstance(ctx);
                    BlockType blockType = BlockType.NEW;
                    List all = controller.getDramaByBlockType(blockType);
                    // The list returned by the controller is shuffled in place before trimming, so
                    // the 30 kept are a random pick from the new dramas.
                    Collections.shuffle(all);
                    int size = all.size();
                    int limit = 30;
                    boolean needTrim = size > limit;
                    // With 30 or fewer dramas, dramaCache takes the whole shuffled list. The
                    // follow-up task is posted either way.
                    if (needTrim) {
                        // subList is a view backed by the shuffled list, so dramaCache shares
                        // storage with it rather than holding a separate copy.
                        List trimmed = all.subList(0, limit);
                        owner.dramaCache = trimmed;
                    } else {
                        owner.dramaCache = all;
                    }
                    // The follow-up DispatchTask runs on the main thread after dramaCache is set;
                    // on a ProviderException only the error is logged and dramaCache keeps its old
                    // value.
                    DispatchTask task = new DispatchTask(owner, 27);
                    AppContext.runOnMainThread(task);
                } catch (ProviderException e) {
                    HomeTabPresenter.LOG.error(null, e);
                }
                return;
            }
            case 26: {
                ProfileTabPresenter owner = (ProfileTabPresenter) target;
                Context context = (Context) payload;
                DramaHistoryDao historyDao = new DramaHistoryDao(context);
                // Histories are requested with argument 8, and their drama ids are collected in
                // the order returned.
                ArrayList<DramaHistoryInfo> histories = historyDao.getRecentHistories(8);
                ArrayList<String> playIds = new ArrayList<>();
                for (DramaHistoryInfo item : histories) {
                    String id = item.dramaId;
                    playIds.add(id);
                }
                DramaProgressDao progressDao = new DramaProgressDao(context, 3);
                HashMap episodeNumbers = progressDao.getEpisodeNumbers(playIds);
                try {
                    DramaDataController controller = DramaDataController.getInstance(context);
                    ArrayList<DramaItem> details = controller.getDramaByIdList(playIds);
                    List result = new ArrayList();
                    // The nested loops keep the history order of playIds, not the order of
                    // details; a drama is added only if a stored episode number exists, and that
                    // number is written into its currentEpisode. Example: ids [a, b] with a
                    // progress entry only for b yields [b].
                    for (String id1 : playIds) {
                        for (DramaItem drama : details) {
                            String id2 = drama.getDramaId();
                            boolean match = id1.equals(id2);
                            if (match) {
                                Integer ep = (Integer) episodeNumbers.get(id1);
                                if (ep != null) {
                                    drama.currentEpisode = ep;
                                    result.add(drama);
                                }
                            }
                        }
                    }
                    // The list is posted to kind 27 even when empty; a ProviderException instead
                    // posts DispatchTask(owner, 28) after logging.
                    CallbackTask task = new CallbackTask(27, owner, result);
                    AppContext.runOnMainThread(task);
                } catch (ProviderException e) {
                    String errMsg = "loadAllHistories, " + e;
                    ProfileTabPresenter.LOG.error(errMsg, null);
                    DispatchTask task = new DispatchTask(owner, 28);
                    AppContext.runOnMainThread(task);
                }
                return;
            }
            case 27: {
                ProfileTabPresenter owner = (ProfileTabPresenter) target;
                ArrayList histories = (ArrayList) payload;
                BasePresenter basePresenter = owner;
                ContextListenerN ui = (ContextListenerN) basePresenter.view;
                // History is shown only while the view is attached and has a context; otherwise
                // the loaded list is discarded.
                if (ui != null && ui.getContext() != null) {
                    ProfileTabFragment frag = (ProfileTabFragment) ui;
                    frag.showHistory(histories);
                }
                return;
            }
            case 28: {
                IxdaTraWrapperPresenter owner = (IxdaTraWrapperPresenter) target;
                AdSdkUtils ep = (AdSdkUtils) payload;
                BasePresenter basePresenter = owner;
                ContextListenerQ ui = (ContextListenerQ) basePresenter.view;
                if (ui != null && ui.getContext() != null) {
                    IxdaTraWrapperFragment frag = (IxdaTraWrapperFragment) ui;
                    // The episode is bound only when the fragment already has a player session and
                    // the episode is non-null.
                    if (frag.playerSession != null && ep != null) {
                        frag.bindEpisode(ep);
                    }
                }
                return;
            }
            default: {
                ViewPagerForYouPresenter owner = (ViewPagerForYouPresenter) target;
                ForYouContextListener callback = (ForYouContextListener) payload;
                try {
                    // Loads For You dramas with false and hands the list to PresenterResultTask on
                    // the main thread; a ProviderException is logged and DispatchTask(owner, 29)
                    // is posted instead.
                    DramaDataController controller = DramaDataController.getInstance(callback.getContext());
                    List drama = controller.getForYouDrama(false);
                    PresenterResultTask task = new PresenterResultTask(0, owner, drama);
                    AppContext.runOnMainThread(task);
                } catch (ProviderException e) {
                    ViewPagerForYouPresenter.LOG.error("loadForYouDramas error", e);
                    DispatchTask task = new DispatchTask(owner, 29);
                    AppContext.runOnMainThread(task);
                }
                return;
            }
        }
    }
}

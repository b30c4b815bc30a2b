/*
 * Wraps a selector (kind), one int and one target object in a Runnable, so that many different
 * one-shot UI, player, ad, audio-focus and billing actions can be queued as the same type. The
 * retry and revenue constructors hard-code their selector; the other two take it from the caller.
 * run() switches on the selector, casts the target to the type that branch expects and hands it
 * the int. The int's meaning changes per branch: a position, a size, a focus change, a result code
 * or a count. Any selector without its own case falls to the default branch, which treats the
 * target as a SideSheetBehavior.
 */
package app.core;

import ads_mobile_sdk.sh3;

import app.ads4.AdRetryHelper;
import adload.RetryableAdLoader;
import adload.VideoAdController;

import ads.director.AdDirector;

import android.app.Application;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.thumbnail.DispatchRunnable;

import audio.FocusAwarePlayer;
import audio.PlayerAudioFocusManager;
import audio.PlayerControl;

import audiofocus.FocusChangeRelay;

import billing.BillingResultHandler;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.telterel.core.ui.activity.DramaFavoritesActivity;
import com.telterel.core.ui.presenter.DramaFavoritesPresenter;
import com.telterel.core.ui.view.VerticalThumbnailTopSlider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.Ca;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.strategy.StrategyManager1;
import com.ss.ttvideoengine.strategy.StrategyManager2;
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil2;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.tiktok.appevents.TTAppEventLogger;

import app.drama.ui.DramaExitConfirmationFragment;
import app.drama.ui.GuessYouLikeFragment;

import contracts.DramaFavoritesView;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Locale;

import licensecontract.LicenseUpgradeView;

import app.lifecycle.AppLogger2;

import model.DramaInfo;
import app.model.DramaItem;

import mvp.BasePresenter;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import one.drama.shorts.R;

import outline.LogHelper;

import app.slider.SliderPageListener;

import playback.PlaybackStateListener;

import player.PlayerController;
import player.PlayerSession;
import player.TrackInfo;
import player.UnaryOperator2;

import playeractions.PlayerEventAction;

import playerevents.PlayerEventDispatcher;

import playerstate.PlaybackStateCompatCompatCompatApi21;

import playerutil.LooperHandler;
import playerutil.PlayerLibraryInfo;

import previewevents.InternalPlayer;
import previewevents.PreviewEventAction;

import previewplayer.PreviewPlayerSession;
import previewplayer.PreviewTrackInfo;

import app.revenue.AdRevenueData;

import status.StatusCallback;

import app.ixdatra.ui.VideoThumbnailViewHolder;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Picks the branch of run(). Values 0 to 28 have their own case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * Integer handed to the chosen branch. For example, selector 13 reads it as a zero-based
     * episode and selector 28 reads it as a deleted count, or as -1 for failure.
     */
    public final int value;
    /**
     * Object that the chosen branch casts. If the selector and the target type disagree, run()
     * fails with a ClassCastException before any work is done.
     */
    public final Object target;

    /**
     * Builds the revenue toast action, selector 25. The value picks the ad-type label shown in the
     * toast.
     */
    public DispatchRunnable3(int value, AdRevenueData revenueData) {
        this.kind = 25;
        this.value = value;
        this.target = revenueData;
    }

    /**
     * Builds the retry action, selector 22. Only the loader and the value are kept; the value is
     * logged as the retry count.
     */
    public DispatchRunnable3(AdRetryHelper retryHelper, int value, RetryableAdLoader loader) {
        this.kind = 22;
        this.value = value;
        this.target = loader;
    }

    /**
     * Stores the callback as the target, with a selector chosen by the caller.
     */
    public DispatchRunnable3(Handler.Callback callback, int value, boolean flag, int kind) {
        this.kind = kind;
        this.target = callback;
        this.value = value;
    }

    /**
     * General form: any target paired with a caller-chosen selector that matches its type.
     */
    public DispatchRunnable3(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Copies the fields into locals once, so each branch reads the same three values.
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((sh3) target).a(value);
                return;
            case 1:
                {
                    // Only moves the slider when the adapter holds at least one item; a null data
                    // list counts as empty. It jumps to the position without animation, rescales
                    // the visible pages, posts a DispatchRunnable built with 15 onto the pager's
                    // queue, redraws, and then tells the indicator.
                    VerticalThumbnailTopSlider slider = (VerticalThumbnailTopSlider) target;
                    List items = (List) slider.adapter.data;
                    if ((items == null ? 0 : items.size()) > 0) {
                        slider.currentPosition = value;
                        slider.viewPager.setCurrentItem(slider.currentPosition, false);
                        slider.scaleVisiblePages();
                        slider.viewPager.post(new DispatchRunnable(slider, 15));
                        slider.viewPager.invalidate();
                        slider.indicator.onPageSelected(slider.currentPosition);
                    }
                    return;
                }
            // Selectors 2 to 9, 16, 19 and 20 only pass the target and the value to a static
            // method on the target's own class.
            case 2:
                com.applovin.impl.adview.a_2.q((com.applovin.impl.adview.a_2) target, value);
                return;
            case 3:
                com.applovin.impl.sdk.j_2.b((com.applovin.impl.sdk.j_2.a_2) target, value);
                return;
            case 4:
                MaxAdPlacer.a((MaxAdPlacer) target, value);
                return;
            case 5:
                TTVideoEngineImpl.e((TTVideoEngineImpl) target, value);
                return;
            case 6:
                StrategyManager1.h((StrategyManager1) target, value);
                return;
            case 7:
                StrategyManager2.s((StrategyManager2) target, value);
                return;
            case 8:
                BufferCheckUtil2.a((BufferCheckUtil2) target, value);
                return;
            case 9:
                TTAppEventLogger.b((TTAppEventLogger) target, value);
                return;
            case 10:
                {
                    // Indexing trackHolders with the value throws if the value is outside the
                    // array, so no event is sent for a bad index. Otherwise event 1033 is sent
                    // with a PlayerEventAction built from 17, stamped with the dispatcher's
                    // current event time.
                    PlayerSession session = (PlayerSession) target;
                    PlayerEventDispatcher dispatcher = session.eventDispatcher;
                    int trackIndex = ((TrackInfo) session.trackHolders[value].payload).index;
                    dispatcher.sendEvent(dispatcher.currentEventTime(), 1033, new PlayerEventAction(17));
                    return;
                }
            case 11:
                {
                    MaterialButton materialButton = (MaterialButton) target;
                    // Here the value is used directly as the icon size.
                    materialButton.setIconSize(value);
                    return;
                }
            case 12:
                {
                    // Applies the value to the player's state holder. First, the glide helper is
                    // given whether the calling looper is the state holder's handler looper. Then
                    // the sequence id is bumped, an update carrying a UnaryOperator2 of the value
                    // is queued, and finally the pending value is replaced by setValue.
                    PlayerController controller = (PlayerController) ((VideoAdController) target).player;
                    String tag = PlayerLibraryInfo.TAG;
                    PlaybackStateCompatCompatCompatApi21 stateHolder = controller.internal.stateHolder;
                    UnaryOperator2 unaryOperator2 = new UnaryOperator2(value);
                    com.bumptech.glide.g_2.x(
                            Looper.myLooper() == ((LooperHandler) stateHolder.handler).handler.getLooper());
                    stateHolder.seqId++;
                    stateHolder.enqueue(new androidx.media3.exoplayer.source.o0_2(6, stateHolder, unaryOperator2));
                    Integer previous = (Integer) stateHolder.pendingValue;
                    stateHolder.setValue(value);
                    return;
                }
            case 13:
                {
                    DramaPlayActivity activity = (DramaPlayActivity) target;
                    AppLogger2 log = DramaPlayActivity.log;
                    // The value is zero-based: 0 opens episode 1.
                    activity.jumpToEpisode(value + 1);
                    return;
                }
            case 14:
                ((PlaybackStateListener) target).onPlaybackStateChanged(value);
                return;
            case 15:
                ((AudioManager.OnAudioFocusChangeListener) ((FocusChangeRelay) target).listener)
                        .onAudioFocusChange(value);
                return;
            case 16:
                MRAIDView.h((MRAIDView) target, value);
                return;
            case 17:
                {
                    DramaExitConfirmationFragment fragment = (DramaExitConfirmationFragment) target;
                    AppLogger2 log = DramaExitConfirmationFragment.LOG;
                    // A preview starts only when all of these hold: the fragment is added, resumed
                    // and clickable; the pager and adapter exist; and the value is still the
                    // pager's current item. A position left over from an earlier page change
                    // therefore does nothing.
                    if (fragment.isAdded() && fragment.isResumed() && fragment.clickable) {
                        ViewPager2 contentPager = fragment.contentPager;
                        if (contentPager != null && fragment.adapter != null
                                && value == contentPager.getCurrentItem()) {
                            // The pager's first child is its inner RecyclerView. If the holder at
                            // this position has not been laid out, or is of another type, nothing
                            // plays.
                            RecyclerView.ViewHolder holder = ((RecyclerView) fragment.contentPager.getChildAt(0))
                                    .findViewHolderForAdapterPosition(value);
                            if (holder instanceof VideoThumbnailViewHolder) {
                                LogHelper.debugWithValue("playPreviewIfResumed > playing position: ", value,
                                        DramaExitConfirmationFragment.LOG);
                                DramaItem drama = fragment.adapter.getItem(value);
                                ((VideoThumbnailViewHolder) holder).thumbnail.startPlayback(fragment, drama);
                                // Each drama id is recorded at most once. A null item is still
                                // passed to startPlayback but is not recorded.
                                if (drama != null && !fragment.shownDramaIds.contains(drama.getDramaId())) {
                                    fragment.shownDramaIds.add(drama.getDramaId());
                                }
                            }
                        }
                    }
                    return;
                }
            case 18:
                {
                    // Does the same playback and id tracking as selector 17, but skips the added,
                    // resumed, clickable and current-item checks. The fragment is taken from the
                    // listener's target.
                    GuessYouLikeFragment fragment = (GuessYouLikeFragment) ((SliderPageListener) target).target;
                    RecyclerView.ViewHolder holder = ((RecyclerView) fragment.contentPager.getChildAt(0))
                            .findViewHolderForAdapterPosition(value);
                    if (holder instanceof VideoThumbnailViewHolder) {
                        GuessYouLikeFragment.LOG.debug("onPageSelected > playing");
                        DramaItem drama = fragment.adapter.getItem(value);
                        ((VideoThumbnailViewHolder) holder).thumbnail.startPlayback(fragment, drama);
                        if (drama != null && !fragment.shownDramaIds.contains(drama.getDramaId())) {
                            fragment.shownDramaIds.add(drama.getDramaId());
                        }
                    }
                    return;
                }
            case 19:
                Ca.a((Ca) target, value);
                return;
            case 20:
                com.inmobi.media.e2.a((com.inmobi.media.e2) target, value);
                return;
            case 21:
                {
                    PreviewPlayerSession session = (PreviewPlayerSession) target;
                    InternalPlayer player3 = session.eventDispatcher;
                    // Does the same as selector 10, using the preview session types and a
                    // PreviewEventAction built from 2. A value outside trackHolders throws before
                    // the event is sent.
                    int trackIndex = ((PreviewTrackInfo) session.trackHolders[value].payload).index;
                    player3.sendEvent(player3.currentEventTime(), 1033, new PreviewEventAction(2));
                    return;
                }
            case 22:
                {
                    RetryableAdLoader loader = (RetryableAdLoader) target;
                    // Logs the retry count before retryLoad, so the log line appears even if the
                    // retry throws.
                    AdRetryHelper.LOGGER.debug("==> retryAd, retriedTimes: " + value);
                    loader.retryLoad();
                    return;
                }
            case 23:
                {
                    LicenseUpgradeView upgradeView =
                            (LicenseUpgradeView) ((BillingResultHandler) target).presenter.view;
                    // Does nothing when the presenter has no view. Otherwise the view must be a
                    // BaseLicenseUpgradeActivity: value 1 shows the billing-unavailable dialog,
                    // and any other value shows the finish dialog.
                    if (upgradeView != null) {
                        upgradeView.dismissLoading();
                        BaseLicenseUpgradeActivity activity = (BaseLicenseUpgradeActivity) upgradeView;
                        if (value == 1) {
                            new BaseLicenseUpgradeActivity.GPBillingUnavailableDialogFragment()
                                    .showSafely(activity, "GPBillingUnavailableDialogFragment");
                        } else {
                            new BaseLicenseUpgradeActivity.FinishDialogFragment()
                                    .showSafely(activity, "GPPriceLaidFailedDialogFragment");
                        }
                    }
                    return;
                }
            case 24:
                ((StatusCallback) target).onStatus(value);
                return;
            case 25:
                {
                    AdRevenueData adRevenueData = (AdRevenueData) target;
                    Application application = AdDirector.application;
                    Locale us = Locale.US;
                    // Value 0 throws a NullPointerException, so no toast is built.
                    if (value == 0) {
                        throw null;
                    }
                    // Label mapping: 1 gives I, 2 gives R, 3 gives B, 4 and 5 both give N, 6 gives
                    // O, 7 gives RI, and any other value gives UN.
                    String typeLabel = value == 1 ? "I"
                            : value == 2 ? "R"
                            : value == 3 ? "B"
                            : value != 4 && value != 5 ? (value == 6 ? "O" : value == 7 ? "RI" : "UN")
                            : "N";
                    String currencySymbol;
                    // USD in any letter case is shown as $; any other currency string is shown as
                    // stored.
                    if ("USD".equalsIgnoreCase(adRevenueData.currency)) {
                        currencySymbol = "$";
                    } else {
                        currencySymbol = adRevenueData.currency;
                    }
                    // Example: label I, network N1, unit U1, currency usd, revenue 0.0123 and
                    // placement P give "[I] N1/U1, $0.012300, P". Revenue always shows six
                    // decimals with a dot, because the US locale is used.
                    String format = String.format(us, "[%s] %s/%s, %s%.6f, %s", typeLabel, adRevenueData.network,
                            adRevenueData.adUnitId, currencySymbol, Double.valueOf(adRevenueData.revenue),
                            adRevenueData.placement);
                    // The toast uses the Application held by AdDirector, not an activity, so it
                    // does not depend on any screen being open.
                    Toast.makeText(application, format, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 26:
                {
                    BasePresenter presenter = (DramaPlayPresenter) target;
                    AppLogger2 log = DramaPlayPresenter.LOG;
                    // Only logs, and only while the presenter still has a view: 0 logs a
                    // progress-update failure, and any other value logs success.
                    if (presenter.view != null) {
                        if (value == 0) {
                            DramaPlayActivity.log.error("failed to update play progress", null);
                        } else {
                            DramaPlayActivity.log.debug("update play progress success");
                        }
                    }
                    return;
                }
            case 27:
                {
                    PlayerAudioFocusManager focusManager =
                            (PlayerAudioFocusManager) ((FocusChangeRelay) target).listener;
                    // -3: transient loss (can duck), -2: transient loss, -1: loss, 1: gain
                    if (value != -3 && value != -2) {
                        if (value != -1) {
                            if (value != 1) {
                                // Unknown values log a warning and leave both the focus state and
                                // the player untouched.
                                LogHelper.warnWithValue(value, "Unknown focus change type: ", "AudioFocusManager");
                            } else {
                                // On gain, the state is set to 1 before the player is given 1, 1
                                // and its current play-when-ready flag.
                                focusManager.setFocusState(1);
                                PlayerControl playerControl = focusManager.playerControl;
                                if (playerControl != null) {
                                    FocusAwarePlayer focusPlayer = playerControl.player;
                                    focusPlayer.updatePlayWhenReady(1, 1, focusPlayer.getPlayWhenReady());
                                }
                            }
                        } else {
                            // On -1, the second argument is 2 if the player was set to play when
                            // ready and 1 if not. Focus is then abandoned; the focus state is not
                            // set on this path.
                            PlayerControl playerControl = focusManager.playerControl;
                            if (playerControl != null) {
                                FocusAwarePlayer focusPlayer = playerControl.player;
                                boolean playWhenReady = focusPlayer.getPlayWhenReady();
                                focusPlayer.updatePlayWhenReady(-1, !playWhenReady ? 1 : 2, playWhenReady);
                            }
                            focusManager.abandonFocus();
                        }
                    } else if (value != -2) {
                        // Only -3 reaches this line: the state becomes 3 and the player is left as
                        // it is.
                        focusManager.setFocusState(3);
                    } else {
                        // On -2, the player gets 0, then 2 or 1 depending on play-when-ready, and
                        // then the state becomes 2.
                        PlayerControl playerControl = focusManager.playerControl;
                        if (playerControl != null) {
                            FocusAwarePlayer focusPlayer = playerControl.player;
                            boolean playWhenReady = focusPlayer.getPlayWhenReady();
                            focusPlayer.updatePlayWhenReady(0, playWhenReady ? 2 : 1, playWhenReady);
                        }
                        focusManager.setFocusState(2);
                    }
                    return;
                }
            case 28:
                {
                    BasePresenter presenter = (DramaFavoritesPresenter) target;
                    AppLogger2 log = DramaFavoritesPresenter.LOG;
                    DramaFavoritesView favoritesView = (DramaFavoritesView) presenter.view;
                    if (favoritesView != null) {
                        DramaFavoritesActivity dramaFavoritesActivity = (DramaFavoritesActivity) favoritesView;
                        // -1 shows the delete-failed toast. Any other value, 0 included, is
                        // formatted as the number of deleted dramas. Both paths then clear the
                        // selection and reload the favorites through the activity's presenter.
                        if (value == -1) {
                            Toast.makeText(dramaFavoritesActivity, R.string.dr_delete_failed, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(dramaFavoritesActivity,
                                    dramaFavoritesActivity.getString(R.string.dr_delete_dramas_from_favorites,
                                            Integer.valueOf(value)), Toast.LENGTH_SHORT).show();
                        }
                        dramaFavoritesActivity.favoritesAdapter.clearSelection();
                        ((DramaFavoritesPresenter) dramaFavoritesActivity.presenterDelegate.getPresenter())
                                .loadFavorites();
                    }
                    return;
                }
            default:
                {
                    // If the behavior's stored reference is null or its referent is gone, nothing
                    // runs. Otherwise the view, the value and false are passed to h.
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                    View view = null;
                    Reference reference = sideSheetBehavior.p;
                    if (reference != null) {
                        view = (View) reference.get();
                    }
                    if (view != null) {
                        sideSheetBehavior.h(view, value, false);
                    }
                    return;
                }
        }
    }
}

/*
 * Routes ViewPager2 page events to one owner, chosen by the type fixed at construction; target is
 * cast to the matching class on each call. For the sliders, it keeps the pager indicator in step
 * and restarts auto-scrolling after a drag. For the episode player, it defers opening an episode
 * until a scroll settles. Other types adjust padding, refresh an observer, fan out to a callback
 * list, stop and schedule thumbnail previews, or gate paging behind an interstitial ad. A target
 * of the wrong class throws ClassCastException when a case casts it.
 */
package app.slider;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ads.director.InterstitialAdController;

import com.telterel.core.ui.view.HorizontalThumbnailTopSlider;
import com.telterel.core.ui.view.VerticalThumbnailTopSlider;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaExitConfirmationPresenter;
import com.telrazo.presenters.GuessYouLikePresenter;
import com.telrazo.view.VideoThumbnailView;

import app.callback2.ExitConfirmationPresenterContract;
import app.callback2.GuessYouLikePresenterContract;

import app.dispatch4.MultiTypeAdapter;
import app.dispatch4.PlayerViewHolder;

import app.drama.ui.DramaExitConfirmationFragment;
import app.drama.ui.GuessYouLikeFragment;
import app.drama.ui.DramaIdGate;
import app.drama.ui.ViewPagerForYouFragment;

import alrolix.TelteRelListFragment;

import indicator.Navigator;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import app.ixdatra.adapter.ActionDelegate;

import app.lifecycle.AppLogger2;

import logutil.LogUtils;

import app.model.Actor;
import app.model.DramaItem;

import navigator.PagerNavigator;

import one.drama.shorts.R;

import pager.PageChangeCallback;

import pageradapter.PageStateObserver;

import app.playback2.PlayerSession;

import tabs.TabFragment;

import app.core.DispatchRunnable3;

import app.ixdatra.ui.VideoThumbnailViewHolder;

import app.misc.ConstantsProvider;
import app.misc.DimensionUtils;

/**
 * Page change callback shared by several pagers; {@code type} selects how {@code target} is handled.
 * Type 5 dispatches to a list of callbacks.
 */
public final class SliderPageListener extends PageChangeCallback {
    /**
     * 0 is the horizontal slider, 1 the vertical slider, 2 the episode activity, 3 a RecyclerView,
     * 4 a PageStateObserver, 5 a callback list, 6 the exit confirmation and 7 guess-you-like. In
     * onPageSelected, any other value means the for-you fragment. In the two scroll callbacks,
     * unhandled values return at once or only call super.
     */
    public final int type;
    /**
     * Never reassigned. Its class must match type, because every case casts it without checking.
     */
    public final Object target;

    public SliderPageListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (type) {
            case 0:
                {
                    HorizontalThumbnailTopSlider owner = (HorizontalThumbnailTopSlider) target;
                    Navigator indicator = owner.indicator.navigator;
                    if (indicator != null) {
                        PagerNavigator animator = (PagerNavigator) indicator;
                        // helper.scrollState is written only when the navigator already has an
                        // adapter, so an indicator that is not yet bound ignores state changes.
                        if (animator.adapter != null) {
                            animator.helper.scrollState = state;
                        }
                    }
                    // Auto-scroll restarts only on the idle that ends a user drag. DRAGGING sets
                    // isUserTouching, SETTLING leaves it alone, and IDLE clears it and calls
                    // start(). So drag, settle, idle calls start() once, while idle after a
                    // programmatic scroll does nothing.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (owner.isUserTouching) {
                            owner.isUserTouching = false;
                            owner.start();
                        }
                    } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        owner.isUserTouching = true;
                    }
                    // Any state other than 0 or 1 is logged as SETTLING.
                    String stateLabel =
                            state == 0 ? "SCROLL_STATE_IDLE"
                                    : state == 1 ? "SCROLL_STATE_DRAGGING" : "SCROLL_STATE_SETTLING";
                    HorizontalThumbnailTopSlider.LOG.debug(
                            "onPageScrollStateChanged > state: ".concat(stateLabel));
                    return;
                }
            case 1:
                {
                    // Same handling as case 0, using the vertical slider's isUserScrolling flag.
                    VerticalThumbnailTopSlider owner = (VerticalThumbnailTopSlider) target;
                    Navigator indicatorView =
                            owner.indicator.navigator;
                    if (indicatorView != null) {
                        PagerNavigator indicator = (PagerNavigator) indicatorView;
                        if (indicator.adapter != null) {
                            indicator.helper.scrollState = state;
                        }
                    }
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (owner.isUserScrolling) {
                            owner.isUserScrolling = false;
                            owner.start();
                        }
                    } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        owner.isUserScrolling = true;
                    }
                    String stateName =
                            state == 0 ? "SCROLL_STATE_IDLE"
                                    : state == 1 ? "SCROLL_STATE_DRAGGING" : "SCROLL_STATE_SETTLING";
                    VerticalThumbnailTopSlider.LOG.debug(
                            "onPageScrollStateChanged > state: ".concat(stateName));
                    return;
                }
            case 2:
                {
                    DramaPlayActivity activity = (DramaPlayActivity) target;
                    // Holds the value from the previous callback. Comparing it with the new state
                    // detects two transitions: scrolling to idle, and idle to scrolling.
                    boolean hasStartedScrolling =
                            activity.wasScrolling;
                    boolean scrolling;
                    if (state != ViewPager2.SCROLL_STATE_IDLE) {
                        scrolling = true;
                    } else {
                        scrolling = false;
                    }
                    activity.wasScrolling = scrolling;
                    // A scroll has just settled, so the episode recorded by onPageSelected during
                    // the scroll opens now. Episode numbers are position + 1, so they start at 1
                    // and pendingPage 0 means none was recorded. In that case the current item's
                    // episode is used: current item 4 gives episode 5.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && hasStartedScrolling) {
                        int pendingPage = activity.pendingPage;
                        int targetPosition =
                                pendingPage == 0 ? activity.viewPager.getCurrentItem() + 1 : pendingPage;
                        activity.pendingPage = 0;
                        // pendingFlag is handed to isFavToastPending and then cleared, so it
                        // cannot carry into the next scroll.
                        activity.isFavToastPending =
                                activity.pendingFlag;
                        activity.pendingFlag = false;
                        activity.onEpisodeSelected(targetPosition);
                    } else if (!hasStartedScrolling && scrolling) {
                        // A new scroll is starting from idle. Pending values left from an earlier
                        // scroll are cleared before onPageSelected records new ones.
                        activity.pendingPage = 0;
                        activity.pendingFlag = false;
                        activity.isFavToastPending = false;
                    }
                    // When both adapter and pager exist, setUiHidden receives wasScrolling: true
                    // while any scroll is in progress, false once idle. The session is read from
                    // the activity held in adapter.secondaryItems.
                    MultiTypeAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        ViewPager2 episodePager = activity.viewPager;
                        if (episodePager != null) {
                            episodePager.getCurrentItem();
                            boolean uiHidden = activity.wasScrolling;
                            PlayerSession playerSession =
                                    ((DramaPlayActivity) adapter.secondaryItems).inlineSession;
                            if (playerSession != null) {
                                playerSession.setUiHidden(uiHidden);
                            }
                        }
                    }
                    return;
                }
            // Any scroll state change triggers refresh(false). The state value itself is not
            // passed on.
            case 4:
                ((PageStateObserver) target).refresh(false);
                return;
            case 5:
                try {
                    ArrayList callbacks = (ArrayList) target;
                    // Size is read once before the loop, so a callback appended during dispatch is
                    // not called in this pass. Each callback receives the same state, in list
                    // order.
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((PageChangeCallback) callback).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // A ConcurrentModificationException raised in the loop is rethrown as
                    // IllegalStateException, with the original kept as its cause.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        switch (type) {
            case 0:
                {
                    // super runs before the indicator update. The navigator's scrollTo takes
                    // offset first and position second, the reverse of this method's parameter
                    // order.
                    super.onPageScrolled(position, offset, offsetPixels);
                    Navigator indicator = ((HorizontalThumbnailTopSlider) target).indicator.navigator;
                    if (indicator != null) {
                        ((PagerNavigator) indicator).scrollTo(offset, position);
                    }
                    return;
                }
            case 1:
                {
                    super.onPageScrolled(position, offset, offsetPixels);
                    Navigator indicatorView =
                            ((VerticalThumbnailTopSlider) target).indicator.navigator;
                    if (indicatorView != null) {
                        ((PagerNavigator) indicatorView).scrollTo(offset, position);
                    }
                    return;
                }
            case 5:
                try {
                    ArrayList callbacks = (ArrayList) target;
                    // Same snapshot-size dispatch as in onPageScrollStateChanged, forwarding all
                    // three values unchanged.
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((PageChangeCallback) callback).onPageScrolled(position, offset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            // Types without their own scroll handling, including 2, 3 and 4, only call super.
            default:
                super.onPageScrolled(position, offset, offsetPixels);
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int currentType = type;
        // Delay for cases 6 and 7 when the newly selected item is not in shownDramaIds. Items
        // already shown are scheduled with 0.
        int delayMillis = 1000;
        // Stays null in cases 0 and 1 when the adapter data is null, which skips all per-item
        // work.
        DramaItem selectedDrama = null;
        // Loop counter, used only by the type 5 dispatch.
        int index = 0;
        Object owner = target;
        switch (currentType) {
            case 0:
                {
                    AppLogger2 logger =
                            HorizontalThumbnailTopSlider.LOG;
                    LogUtils.logWithValue("onPageSelected > position: ", position, logger);
                    HorizontalThumbnailTopSlider slider = (HorizontalThumbnailTopSlider) owner;
                    // A repeated report of the current position is ignored. Otherwise
                    // currentPosition is updated before any other work.
                    if (slider.currentPosition == position) {
                        logger.debug("onPageSelected > already triggered onPageSelected, return");
                    } else {
                        slider.currentPosition = position;
                        Navigator indicator = slider.indicator.navigator;
                        if (indicator != null) {
                            ((PagerNavigator) indicator).selectPage(position);
                        }
                        List dataList = (List) slider.adapter.data;
                        if (dataList != null) {
                            // The modulo lets page positions run past the data size by wrapping
                            // around the list. With 5 items, position 12 shows item 2.
                            selectedDrama = (DramaItem) dataList.get(position % dataList.size());
                        }
                        if (selectedDrama != null) {
                            Delegate callback = slider.callback;
                            if (callback != null) {
                                selectedDrama.getCoverUrl();
                                if (((ActionDelegate) callback).owner.itemListener != null) {
                                    AppLogger2 unused = TelteRelListFragment.LOG;
                                }
                            }
                            // The title and category chips are rebuilt on every new selection, so
                            // chips from the previous item are removed first.
                            slider.titleView.setText(selectedDrama.getTitle());
                            List categories =
                                    selectedDrama.getActors();
                            if (slider.categoryContainer.getChildCount() > 0) {
                                logger.debug("onPageSelected > child count > 0, remove all views");
                                slider.categoryContainer.removeAllViews();
                            }
                            // A dubbed item gets one chip, tinted with primary_color and showing
                            // the dubbed string. It is placed before any actor chips.
                            if (selectedDrama.isDubbed()) {
                                View categoryView =
                                        LayoutInflater.from(slider.context).inflate(
                                                R.layout.item_slides_category,
                                                slider.categoryContainer,
                                                false);
                                categoryView.setBackgroundTintList(
                                        ColorStateList.valueOf(
                                                slider.context.getColor(
                                                        R.color.primary_color)));
                                ((TextView) categoryView.findViewById(
                                        R.id.tv_category_str)).setText(R.string.dubbed);
                                slider.categoryContainer.addView(categoryView);
                            }
                            // Only the first two actors get a chip, each name mapped through
                            // ConstantsProvider.resolve. Three actors give chips for actors 0 and
                            // 1; one actor gives a single chip; none gives none. With the dubbed
                            // chip, the container holds at most three views.
                            for (int i = 0; i < 2; i++) {
                                if (i <= categories.size() - 1) {
                                    View categoryView =
                                            LayoutInflater.from(slider.context).inflate(
                                                    R.layout.item_slides_category,
                                                    slider.categoryContainer,
                                                    false);
                                    ((TextView) categoryView.findViewById(
                                            R.id.tv_category_str)).setText(
                                            ConstantsProvider.resolve(((Actor) categories.get(i)).getName()));
                                    slider.categoryContainer.addView(categoryView);
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    VerticalThumbnailTopSlider slider = (VerticalThumbnailTopSlider) owner;
                    // Same duplicate check, indicator update and wrapping lookup as case 0. Here a
                    // negative position skips the lookup, and no title or chips are set.
                    if (slider.currentPosition != position) {
                        slider.currentPosition = position;
                        Navigator indicatorView =
                                slider.indicator.navigator;
                        if (indicatorView != null) {
                            ((PagerNavigator) indicatorView).selectPage(position);
                        }
                        List items =
                                (List) slider.adapter.data;
                        if (items != null && position >= 0) {
                            selectedDrama = (DramaItem) items.get(position % items.size());
                        }
                        if (selectedDrama != null) {
                            Delegate delegate =
                                    slider.callback;
                            if (delegate != null) {
                                selectedDrama.getVerticalCoverUrl();
                                if (((ActionDelegate) delegate).owner.itemListener != null) {
                                    AppLogger2 unused =
                                            TelteRelListFragment.LOG;
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    Object[] formatArgs = new Object[1];
                    // Episode numbers are one-based, so page 0 is episode 1. The title shows that
                    // number through the episode_index string.
                    int episodeNumber = position + 1;
                    DramaPlayActivity activity = (DramaPlayActivity) owner;
                    TextView titleView = activity.titleView;
                    formatArgs[0] = episodeNumber;
                    titleView.setText(activity.getString(R.string.episode_index, formatArgs));
                    // With no scroll in progress, the episode opens at once. During a scroll it is
                    // only recorded in pendingPage, and onPageScrollStateChanged opens it when the
                    // pager returns to idle.
                    if (!activity.wasScrolling) {
                        activity.onEpisodeSelected(episodeNumber);
                    } else {
                        int pendingPage = activity.pendingPage;
                        // A second, different episode selected in the same scroll sets
                        // pendingFlag. For example, pending 3 followed by episode 4 sets the flag
                        // and leaves pendingPage at 4; selecting 4 again does not set it.
                        if (pendingPage != 0 && pendingPage != episodeNumber) {
                            activity.pendingFlag = true;
                        }
                        activity.pendingPage = episodeNumber;
                        if (activity.drama != null) {
                            // If a holder exists for this episode, the inline session is paused. A
                            // visual preload aimed at another episode is cancelled with reason
                            // fast_browse_target_changed, and the holder and its player get the
                            // drama title. Without a holder, nothing further happens.
                            PlayerViewHolder holder =
                                    activity.findEpisodeHolder(episodeNumber);
                            if (holder != null) {
                                PlayerSession current = activity.inlineSession;
                                if (current != null) {
                                    current.pause();
                                }
                                if (activity.preloadSession != null && activity.preloadTarget != episodeNumber) {
                                    activity.cancelVisualPreload(
                                            "fast_browse_target_changed");
                                }
                                String title = holder.title = activity.drama.getTitle();
                                holder.player.setTitle(title);
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Before dpToPx, position 0 gets 9 on the left and 48 on the right, and
                    // position 1 gets the mirror image. Any other position keeps its current
                    // padding.
                    View view = (RecyclerView) owner;
                    if (position == 0) {
                        view.setPadding(DimensionUtils.dpToPx(9.0F), 0, DimensionUtils.dpToPx(48.0F), 0);
                    } else if (position == 1) {
                        view.setPadding(DimensionUtils.dpToPx(48.0F), 0, DimensionUtils.dpToPx(9.0F), 0);
                    }
                    return;
                }
            // Selecting a page triggers the same refresh(false) as a scroll state change.
            case 4:
                ((PageStateObserver) owner).refresh(false);
                return;
            case 5:
                try {
                    // Dispatches the position to each listed callback, with the same snapshot size
                    // and exception handling as the scroll callbacks.
                    ArrayList callbacks = (ArrayList) owner;
                    int size = callbacks.size();
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((PageChangeCallback) callback).onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            case 6:
                {
                    AppLogger2 logger =
                            DramaExitConfirmationFragment.LOG;
                    LogUtils.logWithValue("onPageSelected > position: ", position, logger);
                    DramaExitConfirmationFragment fragment = (DramaExitConfirmationFragment) owner;
                    // Clearing every queued message cancels the delayed work scheduled for the
                    // previous page, so only the newest selection can fire.
                    fragment.handler.removeCallbacksAndMessages(null);
                    // pendingPosition still holds the previous page here and must be read before
                    // it is overwritten below. The holder is looked up in child 0 of contentPager,
                    // cast to RecyclerView. Only a VideoThumbnailViewHolder is stopped; a null
                    // result or a holder of another class stops nothing.
                    RecyclerView.ViewHolder previousHolder =
                            ((RecyclerView) fragment.contentPager.getChildAt(0))
                                    .findViewHolderForAdapterPosition(fragment.pendingPosition);
                    if (previousHolder instanceof VideoThumbnailViewHolder) {
                        logger.debug("onPageSelected > stopping");
                        VideoThumbnailView previousView =
                                ((VideoThumbnailViewHolder) previousHolder).thumbnail;
                        previousView.stopVideo(fragment, fragment.adapter.getItem(fragment.pendingPosition));
                    }
                    DramaItem pendingItem =
                            fragment.adapter.getItem(position);
                    // An item whose id is already in shownDramaIds is scheduled at once. Any other
                    // item waits delayMillis, 1000 ms.
                    fragment.scheduleDelayedPosition(position,
                            pendingItem != null && fragment.shownDramaIds.contains(pendingItem.getId()) ? 0 : delayMillis);
                    fragment.pendingPosition = position;
                    // When clickable, the newly selected drama's id goes to showConfirmation right
                    // away, separately from the delayed task.
                    if (fragment.clickable) {
                        DramaItem drama =
                                fragment.adapter.getItem(position);
                        if (drama != null) {
                            ExitConfirmationPresenterContract contract =
                                    (ExitConfirmationPresenterContract) fragment.presenter.S();
                            String dramaId = drama.getId();
                            ((DramaExitConfirmationPresenter) contract).showConfirmation(dramaId, false);
                        }
                    }
                    return;
                }
            case 7:
                {
                    GuessYouLikeFragment fragment = (GuessYouLikeFragment) owner;
                    // Unlike case 6, the presenter call here runs before queued work is cleared
                    // and the previous video is stopped.
                    if (fragment.clickable) {
                        DramaItem selected = fragment.adapter.getItem(position);
                        if (selected != null) {
                            GuessYouLikePresenterContract contract =
                                    (GuessYouLikePresenterContract) fragment.presenter.S();
                            String dramaId = selected.getId();
                            ((GuessYouLikePresenter) contract).toggleFavorite(dramaId, false);
                        }
                    }
                    fragment.handler.removeCallbacksAndMessages(null);
                    RecyclerView.ViewHolder previousHolder =
                            ((RecyclerView) fragment.contentPager.getChildAt(0))
                                    .findViewHolderForAdapterPosition(fragment.pendingPosition);
                    if (previousHolder instanceof VideoThumbnailViewHolder) {
                        GuessYouLikeFragment.LOG.debug("onPageSelected > stopping");
                        VideoThumbnailView previousView =
                                ((VideoThumbnailViewHolder) previousHolder).thumbnail;
                        previousView.stopVideo(fragment, fragment.adapter.getItem(fragment.pendingPosition));
                    }
                    // The task is posted directly on the handler with the same 0 or 1000 ms rule
                    // as case 6. pendingPosition changes only after the previous video is stopped.
                    Handler handler = fragment.handler;
                    DispatchRunnable3 task = new DispatchRunnable3(this, position, 18);
                    DramaItem item = fragment.adapter.getItem(position);
                    handler.postDelayed(task,
                            item != null && fragment.shownDramaIds.contains(item.getId()) ? 0 : delayMillis);
                    fragment.pendingPosition = position;
                    return;
                }
            default:
                {
                    ViewPagerForYouFragment fragment = (ViewPagerForYouFragment) owner;
                    DramaIdGate adState = fragment.scrollAdState;
                    // Pull-to-refresh is enabled only on the first page, whatever the ad state.
                    fragment.swipeRefreshLayout.setEnabled(position == 0);
                    // While an earlier ad request is pending, a selection only pauses both
                    // players; the page is not handed to the fragment.
                    if (adState.enabled) {
                        ViewPagerForYouFragment.logger.debug(
                                "ignore page selected while scroll ad is pending, position: " + position);
                        ViewPagerForYouFragment.pauseBothPlayers(fragment, position);
                    } else {
                        TabFragment parentFragment = (TabFragment) fragment.getParentFragment();
                        // Ads are considered only when the parent TabFragment exists and is
                        // selected and the fragment is visible. Otherwise the failing condition is
                        // logged and nothing else happens, including no call to
                        // fragment.onPageSelected.
                        if (parentFragment != null && parentFragment.selected && fragment.visibleToUser) {
                            // A nonzero interstitialInterval skips the ad and counts down by one. The page is
                            // handled directly.
                            if (fragment.interstitialInterval == 0) {
                                AppLogger2 logger = ViewPagerForYouFragment.logger;
                                logger.debug("show interstitial");
                                // Each request gets a new token, stored as the gate's dramaId and passed
                                // to the callback. Each later request therefore carries a
                                // different token than earlier callbacks.
                                long token = adState.timestamp + 1L;
                                // For example, timestamp 4 yields token 5, which is stored in both
                                // timestamp and dramaId. The gate is then enabled and unpaused.
                                adState.timestamp = token;
                                adState.dramaId = token;
                                adState.enabled = true;
                                adState.paused = false;
                                logger.debug("begin scroll ad request, token: " + token);
                                // Paging input is disabled and both players are paused before the
                                // ad is requested. On this path, this method neither re-enables
                                // input nor calls fragment.onPageSelected.
                                fragment.viewPager.setUserInputEnabled(false);
                                ViewPagerForYouFragment.pauseBothPlayers(fragment, position);
                                InterstitialAdController.getInstance()
                                        .showWithProgressMode(fragment.requireActivity(), "I_ForYouScroll",
                                        new androidx.recyclerview.widget.c_2(this, token, 7));
                            } else {
                                ViewPagerForYouFragment.logger.debug(
                                        "mAdCounter: " + fragment.interstitialInterval + ", don't show ads.");
                                // With interval 2, this selection skips the ad and the interval
                                // becomes 1. The next selection brings it to 0, and the one after
                                // that requests an ad.
                                fragment.interstitialInterval--;
                                fragment.onPageSelected(position);
                            }
                        } else if (parentFragment == null) {
                            ViewPagerForYouFragment.logger.debug("Do not show ads, parentFragment is null");
                        } else if (!parentFragment.selected) {
                            ViewPagerForYouFragment.logger.debug("Do not show ads, parentFragment not selected");
                        } else if (!fragment.visibleToUser) {
                            ViewPagerForYouFragment.logger.debug("Do not show ads, mIsMenuVisible: false");
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Creates the type 5 dispatcher with an empty list. The dispatch cases read target as an
     * ArrayList of PageChangeCallback objects.
     */
    public SliderPageListener() {
        type = 5;
        target = new ArrayList<>(3);
    }
}

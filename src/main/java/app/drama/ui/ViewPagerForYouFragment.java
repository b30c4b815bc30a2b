/*
 * Hosts the vertical "for you" feed. It sets up a ViewPager2 with a DramaPagerAdapter,
 * swipe-to-refresh, loading and no-connection layouts and a swipe guide, then starts loading
 * either directly through the presenter or in a posted runnable. Page changes run through
 * onPageSelected, which pauses the old page's player, resumes the new one, releases the far pages
 * and preloads the next one. Players are found through the child fragment manager by tag. A
 * scroll-ad gate together with a main-thread handler can hold swiping off; finishScrollAdRequest
 * and onDestroyView clear the gate and re-enable input. setMenuVisibility either shows the swipe
 * guide or pauses playback.
 */
package app.drama.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ironsource.yh_2;
import com.telrazo.presenters.ViewPagerForYouPresenter;

import java.util.HashMap;

import one.drama.shorts.R;

import u3.n0;

import app.playback.PresenterBinding;
import app.base2.PresenterDialogFragment;
import app.callback2.ForYouContextListener;
import app.callback2.ForYouTaskListener;
import app.lifecycle.AppLogger2;
import app.slider.SliderPageListener;
import app.misc.AppConstants;
import app.core7.DramaApiController;
import app.billing.AppContextProvider;
import config.RemoteConfig;
import app.stats.EventTracker;
import app.tracking.AdListenerRegistry;
import app.model.DramaItem;

/**
 * Vertical feed of dramas. Each page is a IxdaTraWrapperFragment child found by the tag "f" +
 * item id.
 */
@PresenterBinding(ViewPagerForYouPresenter.class)
public class ViewPagerForYouFragment extends PresenterDialogFragment<ForYouTaskListener> implements ForYouContextListener {

    public static final AppLogger2 logger = new AppLogger2("ViewPagerForYouFragment");
    public static String currentTag = null;

    public ViewPager2 viewPager;
    public ImageView searchButton;
    public RelativeLayout loadingLayout;
    public RelativeLayout noConnectionLayout;
    public DramaPagerAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout favToastLayout;
    public View topBarMask;
    public FrameLayout cancelFavToastLayout;
    public RelativeLayout lottieContainer;
    /**
     * Index last handled by onPageSelected; it can lag behind viewPager.getCurrentItem until that
     * method runs, and it decides which player gets paused.
     */
    public int currentPosition = 0;
    /**
     * Chooses immersive or normal mode for each newly selected page.
     */
    public boolean shouldAutoPlay = false;

    /**
     * Gate for the scroll ad, keyed by a long id; its dramaId, enabled, paused and timestamp
     * fields are written here and read in onResume.
     */
    public final DramaIdGate scrollAdState = new DramaIdGate();
    /**
     * Runs on the main looper; removeCallbacksAndMessages(null) clears everything posted on it,
     * including onResume's task.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read once, when the fragment is constructed, with 2 as the fallback passed to the remote
     * config; the long is narrowed to int.
     */
    public int interstitialInterval = (int) RemoteConfig.getInstance().getLong(
            AppContextProvider.getAppContext(),
            "ForYouInterstitialInterval",
            2L
    );
    /**
     * Passed to trackPlay and reset to 0 after each tracked selection.
     */
    public long startTimeMillis = 0;
    public boolean visibleToUser = true;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_pager_for_you, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        logger.debug("VP for you tag: " + getTag());
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        favToastLayout = view.findViewById(R.id.rl_fav_toast);
        topBarMask = view.findViewById(R.id.top_bar_mask);
        loadingLayout = view.findViewById(R.id.rl_loading);
        TextView loadingText = loadingLayout.findViewById(R.id.tv_loading);
        loadingText.setTextColor(Color.parseColor("#E5FFFFFF"));
        noConnectionLayout = view.findViewById(R.id.rl_no_connection);
        cancelFavToastLayout = view.findViewById(R.id.fl_cancel_fav_toast);
        searchButton = view.findViewById(R.id.iv_search);
        searchButton.setOnClickListener(new ForYouClickListener(this, 0));
        lottieContainer = view.findViewById(R.id.lottie_container);
        lottieContainer.setOnClickListener(new ForYouClickListener(this, 1));

        viewPager = view.findViewById(R.id.vp2_feed);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        adapter = new DramaPagerAdapter(this, this);
        viewPager.setAdapter(adapter);
        // One offscreen page, together with an item cache of 0 and save-state off, keeps only
        // nearby players alive and stops pages from being restored from saved state.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setSaveEnabled(false);
        // ViewPager2's first child is its internal RecyclerView.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        if (recyclerView != null) {
            recyclerView.setSaveEnabled(false);
            recyclerView.setItemViewCacheSize(0);
        }

        viewPager.registerOnPageChangeCallback(new SliderPageListener(this, 8));
        swipeRefreshLayout.setOnRefreshListener(new ForYouFragmentListener(this));
        recyclerView.addOnItemTouchListener(new SwipeGuideTouchListener(this));
        // 2 = apply insets only on the top of the title area
        AppConstants.applyWindowInsets(2, view.findViewById(R.id.rl_title_area));
        n0.c(topBarMask, new ForYouFragmentListener(this));

        // With the proxy flag set, loading starts at once. Otherwise it is deferred with
        // view.post, so it runs on the main thread after this method returns.
        if (DramaApiController.getInstance().useSuperProxy) {
            ((ViewPagerForYouPresenter) presenter.S()).loadForYou();
        } else {
            view.post(new ForYouPagerRunnable(this, 1));
        }
        // The child result listener is registered only while the fragment is added.
        if (isAdded()) {
            getChildFragmentManager().setFragmentResultListener("fragment_result", this, new ForYouFragmentListener(this));
        }
        AdListenerRegistry registry = AdListenerRegistry.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("source", "for_you");
        // Logged on every view creation, so a recreated view logs the event again.
        registry.logEvent("start_load_drama", params);
    }

    /**
     * If the fragment for the new page does not exist yet, only currentPosition moves: nothing is
     * tracked, resumed or preloaded. Moving from 2 to 3 in a six-item list pauses page 2, tracks
     * page 3, releases pages 0, 1, 2 and 5, and keeps 3 and 4.
     */
    public final void onPageSelected(int position) {
        IxdaTraWrapperFragment lastPlayer = playerAt(currentPosition);
        if (currentPosition != position && lastPlayer != null) {
            lastPlayer.pausePlay();
        }
        IxdaTraWrapperFragment currentPlayer = playerAt(position);
        if (currentPlayer == null) {
            currentPosition = position;
            return;
        }
        EventTracker.getInstance().trackPlay(currentPlayer.sessionCounter, currentPlayer.episodeIndex, "for_you", startTimeMillis, 10000000L);
        startTimeMillis = 0;
        currentPosition = position;
        if (adapter != null) {
            // 释放除当前和下一个位置以外的播放器
            for (int i = 0; i < adapter.alroLix.size(); i++) {
                if (i != position && i != position + 1) {
                    IxdaTraWrapperFragment fragment = playerAt(i);
                    if (fragment != null) {
                        fragment.releaseInactiveSession();
                    }
                }
            }
        }
        logger.debug("current playing: " + currentPosition);
        // 重置当前播放器的UI状态
        if (currentPlayer.descMask != null) {
            currentPlayer.descMask.setVisibility(View.GONE);
        }
        currentPlayer.isBottomDescExpanded = false;
        if (shouldAutoPlay) {
            currentPlayer.enterImmersive();
        } else {
            currentPlayer.exitImmersive();
        }
        currentPlayer.resumePlay();
        // 预加载下一个视频
        if (adapter != null && position + 1 < adapter.alroLix.size()) {
            IxdaTraWrapperFragment nextFragment = playerAt(position + 1);
            if (nextFragment != null &&
                    !nextFragment.isIxdaTraMode() &&
                    !nextFragment.isConsumePending &&
                    nextFragment.dramaData != null) {

                nextFragment.ensurePlayerSession();

                if (nextFragment.playerSession != null) {
                    // Uses the current episode if positive, else the last one, and never less than
                    // 1: 0 and 0 give 1; 0 and 4 give 4.
                    int episodeIndex = nextFragment.episodeIndex > 0 ?
                            nextFragment.episodeIndex : nextFragment.lastEpisodeIndex;
                    episodeIndex = Math.max(1, episodeIndex);

                    boolean shouldLoad = !nextFragment.playerSession.engine.isPlaying(
                            episodeIndex,
                            nextFragment.dramaData.getId()
                    );
                    // Skips the request if the engine already plays that episode of that drama.
                    if (shouldLoad) {
                        nextFragment.reportPlayProgress(episodeIndex);
                    }
                }
            }
        }
    }

    public final void pauseCurrentPlayer() {
        // The bounds check uses currentPosition, but the player paused is the one at
        // viewPager.getCurrentItem.
        if (adapter != null && currentPosition >= 0 && currentPosition < adapter.alroLix.size()) {
            IxdaTraWrapperFragment currentFragment = currentPlayer();
            if (currentFragment != null) {
                currentFragment.pausePlay();
            }
        }
    }

    public final void showSwipeGuideIfNeeded() {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        // The guide shows only while the preference flag is unset and the no-connection layout is
        // gone; every other case hides it.
        if (sharedPreferences == null || !sharedPreferences.getBoolean("has_shown_swipe_guide", false)) {
            if (noConnectionLayout.getVisibility() == View.GONE) {
                lottieContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        lottieContainer.setVisibility(View.GONE);
    }

    public final void showNoConnection() {
        noConnectionLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        // Attaches a fresh retry listener (code 2) on each call.
        noConnectionLayout.findViewById(R.id.tv_retry).setOnClickListener(new ForYouClickListener(this, 2));
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id.
     * getChildFragmentManager throws IllegalStateException when the fragment is not attached,
     * which is logged and turned into null.
     */
    public final IxdaTraWrapperFragment currentPlayer() {
        if (adapter.alroLix.isEmpty() || !isAdded()) return null;
        try {
            long currentId = adapter.getItemId(viewPager.getCurrentItem());
            String tag = "f" + currentId;
            Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof IxdaTraWrapperFragment) {
                return (IxdaTraWrapperFragment) fragment;
            }
        } catch (IllegalStateException e) {
            logger.error(null, e);
            return null;
        }
        return null;
    }

    public final IxdaTraWrapperFragment playerAt(int index) {
        // Out-of-range indexes return null; for example, index 5 in a five-item list.
        if (adapter == null || index < 0 || index >= adapter.alroLix.size() || !isAdded()) {
            return null;
        }
        try {
            long itemId = adapter.getItemId(index);
            String tag = "f" + itemId;
            Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof IxdaTraWrapperFragment) {
                return (IxdaTraWrapperFragment) fragment;
            }
        } catch (IllegalStateException e) {
            logger.error(null, e);
            return null;
        }
        return null;
    }

    /**
     * Compares against the drama at viewPager's current item, not currentPosition; it returns
     * false when the view or adapter is not set up or the index is out of range.
     */
    public boolean isCurrentDrama(String dramaId) {
        if (adapter == null || viewPager == null) return false;
        int currentPosition = viewPager.getCurrentItem();
        DramaItem currentDrama = currentPosition >= 0 && currentPosition < adapter.alroLix.size() ?
                (DramaItem) adapter.alroLix.get(currentPosition) : null;
        return currentDrama != null && currentDrama.getId().equals(dramaId);
    }

    public final void finishScrollAdRequest(long params, String debugMessage) {
        // Ids that do not match the gate are ignored. A match clears the gate, drops all pending
        // handler work, re-enables swiping and re-runs onPageSelected so the visible page resumes;
        // debugMessage is only logged.
        if (scrollAdState.matchesId(params)) {
            scrollAdState.dramaId = 0;
            scrollAdState.enabled = false;
            scrollAdState.paused = false;
            logger.debug("finish scroll ad request, token: " + params + ", reason: " + debugMessage);
            handler.removeCallbacksAndMessages(null);
            if (viewPager != null) {
                viewPager.setUserInputEnabled(true);
            }
            if (getContext() != null && isAdded() && viewPager != null) {
                onPageSelected(viewPager.getCurrentItem());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a gate that is both enabled and paused, with a nonzero id, posts a task built from
        // this fragment and that id to the main handler.
        if (scrollAdState.enabled && scrollAdState.paused) {
            long dramaId = scrollAdState.dramaId;
            if (dramaId != 0) {
                handler.post(new yh_2(this, dramaId, 2));
            }
        }
    }

    // 在 Fragment 销毁时清理
    @Override
    public void onDestroyView() {
        // Unlike finishScrollAdRequest, this also bumps the gate's timestamp before clearing the
        // rest.
        scrollAdState.timestamp++;
        scrollAdState.dramaId = 0;
        scrollAdState.enabled = false;
        scrollAdState.paused = false;
        handler.removeCallbacksAndMessages(null);
        if (viewPager != null) {
            viewPager.setUserInputEnabled(true);
        }
        // Cleanup runs before super, while viewPager is still referenced.
        super.onDestroyView();
    }

    /**
     * Pauses the player at currentPosition, then the one at position; when both indexes are equal,
     * that player is paused once.
     */
    public static void pauseBothPlayers(@NonNull ViewPagerForYouFragment fragment, int position) {
        IxdaTraWrapperFragment player0 = fragment.playerAt(
                fragment.currentPosition);
        if (player0 != null) {
            player0.pausePlay();
        }
        if (position == fragment.currentPosition) {
            return;
        }
        IxdaTraWrapperFragment player1 = fragment.playerAt(position);
        if (player1 != null) {
            player1.pausePlay();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        visibleToUser = menuVisible;
        if (menuVisible) {
            showSwipeGuideIfNeeded();
        } else {
            pauseCurrentPlayer();
        }
    }
}

/*
 * Shows a grid of short dramas under a horizontal category strip, backed by a
 * TelteRelListPresenter that fetches data and calls back into this view. Choosing a category goes
 * through selectCategory, which shows the loading state, records currentGroup and asks loadGroup
 * to fetch. Results arrive in dispatchDataLoad, which drops any answer whose group id no longer
 * matches currentGroup and otherwise rebuilds the drama adapter. The loading, failure and result
 * views are switched by showLoading, onRequestFailed and showRequestResult, which share two
 * handlers and requestStartTime. A last-play banner is rebuilt from shared preferences whenever
 * the fragment is reported visible, and a playback listener stays registered with PlaybackHub for
 * the life of the view.
 */
package alrolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads4.AdLoader;
import app.dispatch4.MultiTypeAdapter;
import categoryclick.CategoryClickListener;
import app.model.CategoryFilterItem;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import ads.tasks.DispatchTask;
import dramaitem.DramaItemListener;
import app.animation.DramaInfo2;
import loadtask.LoadDramaTask;
import logging.LogUtils;
import playback.PlaybackHub;
import app.playback.PresenterBinding;
import app.base2.PresenterHostFragment;
import app.ixdatra.adapter.BaseAdapter;
import shortsadapter.PlayerView2;
import shortscontract.ShortsListPresenterApi;
import shortscontract.ShortsListViewApi;
import app.ui.thumbnail.CoreUiUtils;

import com.telterel.core.ui.presenter.TelteRelListPresenter;
import com.telterel.core.ui.view.OuterRecyclerView;
import com.telterel.core.ui.view.RecyclerViewOnViewPager2;
import com.welvelix.common.ui.view.AspectRatioImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import one.drama.shorts.R;

/**
 * The class is not final, so subclasses can override the hooks getBackgroundResId, getImageResId,
 * getCategoryLabel and createAdapter; every other instance method is final. The presenter reached
 * through presenter.S() is cast to TelteRelListPresenter throughout, matching the type named in
 * the binding.
 */
@PresenterBinding(TelteRelListPresenter.class)
public class TelteRelListFragment extends PresenterHostFragment<ShortsListPresenterApi> implements ShortsListViewApi {

    public static final AppLogger2 LOG = new AppLogger2(
            "TelteRelListFragment");

    public RelativeLayout loadingLayout;
    public RelativeLayout noConnectionLayout;
    public LinearLayout noDramaLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public OuterRecyclerView contentRecyclerView;
    public RecyclerViewOnViewPager2 categoriesRecyclerView;
    public BaseAdapter dramaAdapter;
    public MultiTypeAdapter categoryAdapter;
    public TextView retryText;
    public ImageView menuIcon;
    public LinearLayout lastPlayLayout;
    public ImageView lastPlayCloseIcon;
    public TextView lastPlayTitle;
    public TextView lastPlayEpisode;
    public AspectRatioImageView lastPlayThumbnail;
    public RelativeLayout lastPlayClickArea;

    /**
     * dispatchDataLoad logs this flag and clears it on its first result that matches the current
     * group.
     */
    public boolean isFirstLoad = true;
    /**
     * The category whose results are accepted: dispatchDataLoad ignores data for any other group
     * id, and isCurrentStatusFailed dereferences it, so it must be non-null there.
     */
    public CategoryFilterItem currentGroup = null;
    /**
     * Adapter position of currentGroup in the category strip; selectCategory sets both together.
     */
    public int currentIndex = 0;
    /**
     * Cleared when a matching result arrives, and also when pull-to-refresh is turned off for the
     * selected category.
     */
    public boolean isLoading;
    /**
     * Starts true, so updateLastPlayVisibility will not show the banner until it has itself hidden
     * the banner for a failed group and cleared this flag.
     */
    public boolean isLastPlayDismissed = true;

    /**
     * Subclass hook: a non-zero drawable id makes onViewCreated paint and show the end mask view,
     * while 0 leaves that view as inflated.
     */
    public int getBackgroundResId() {
        return 0;
    }

    /**
     * Elapsed-realtime start mark read by onRequestFailed to hold the loading state; 0 means no
     * start is recorded, and each view-state method resets it to 0.
     */
    public long requestStartTime = 0;

    @Override
    public final void setMenuVisibility(boolean isVisible) {
        super.setMenuVisibility(isVisible);
        if (isVisible) {
            loadLastPlay();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_telterel_list, container,
                false);
    }

    /**
     * The same instance is added to PlaybackHub in onViewCreated and removed in onDestroyView, so
     * it must not be replaced in between.
     */
    public final PlaybackStateListener listener = new PlaybackStateListener(
            this);

    /**
     * handler carries the delayed failure state and delayHandler the delayed loading state; each
     * view-state method clears both, so a late runnable cannot overwrite a newer state.
     */
    public final Handler handler = new Handler();
    public final Handler delayHandler = new Handler();

    /**
     * Subclass hook for the drama grid adapter; onViewCreated attaches whatever it returns and
     * then sets its item listener.
     */
    public BaseAdapter createAdapter() {
        return new BaseAdapter(requireContext());
    }

    /**
     * Subclass hook: a non-zero image id replaces the banner's play icon, and 0 keeps the inflated
     * one.
     */
    public int getImageResId() {
        return 0;
    }

    public String getCategoryLabel(CategoryFilterItem item) {
        return null;
    }

    @Override
    public final void onViewCreated(View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LOG.debug("VP shorts tag: " + getTag());
        AppContext.application = requireActivity().getApplication();
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        contentRecyclerView = view.findViewById(R.id.rv_content);
        // Pull-to-refresh starts disabled; updateRefreshEnabled decides it for each category once
        // one is selected.
        swipeRefreshLayout.setEnabled(false);
        // A separate PreloadTask bound to this fragment serves each role: the child scroll-up
        // check, the refresh listener and the content list's callback.
        swipeRefreshLayout.setOnChildScrollUpCallback(
                new PreloadTask(this));
        swipeRefreshLayout.setOnRefreshListener(new PreloadTask(this));
        contentRecyclerView.setCallback(new PreloadTask(this));
        categoriesRecyclerView = view.findViewById(R.id.rv_categories);
        menuIcon = view.findViewById(R.id.iv_menu);
        lastPlayLayout = view.findViewById(R.id.ll_last_play);
        lastPlayCloseIcon = view.findViewById(R.id.iv_last_play_close);
        ImageView lastPlayPlayIcon = view.findViewById(R.id.iv_last_play_play);
        lastPlayTitle = view.findViewById(R.id.tv_last_play_title);
        lastPlayEpisode = view.findViewById(R.id.tv_last_play_episode);
        noDramaLayout = view.findViewById(R.id.ll_no_drama);
        lastPlayThumbnail = view.findViewById(R.id.iv_last_play_thumbnail);
        lastPlayClickArea = view.findViewById(R.id.last_play_click_area);

        loadingLayout = view.findViewById(R.id.rl_loading);
        noConnectionLayout = view.findViewById(R.id.rl_no_connection);
        retryText = view.findViewById(R.id.tv_retry);

        View endFakeMaskView = view.findViewById(R.id.end_fake_mask_view);

        int resId = getBackgroundResId();
        if (resId != 0) {
            endFakeMaskView.setBackgroundResource(resId);
            endFakeMaskView.setVisibility(View.VISIBLE);
        }
        int lastPlayIconResId = getImageResId();
        if (lastPlayIconResId != 0) {
            lastPlayPlayIcon.setImageResource(lastPlayIconResId);
        }
        // The integer chooses the action ViewClickListener performs: 0 for the menu icon, 1 for
        // the banner's close icon, 2 for the retry text.
        menuIcon.setOnClickListener(new ViewClickListener(this, 0));

        lastPlayCloseIcon.setOnClickListener(new ViewClickListener(this, 1));

        retryText.setOnClickListener(new ViewClickListener(this, 2));

        // Results that child fragments post under the key on_dismiss go to
        // CategoryPickResultListener, delivered only while this fragment's lifecycle is at least
        // started.
        getChildFragmentManager().setFragmentResultListener("on_dismiss", this,
                new CategoryPickResultListener(this));
        int spanCount = CoreUiUtils.computeSpanCount(requireContext());
        setSpanCount(spanCount);
        dramaAdapter = createAdapter();
        contentRecyclerView.setAdapter(dramaAdapter);
        contentRecyclerView.addOnScrollListener(new ScrollListener(this));
        AdListener2 touchListener = new AdListener2();
        touchListener.target = null;
        contentRecyclerView
                .addOnItemTouchListener(touchListener);
        dramaAdapter.itemListener = new DramaItemListener(this);
        Context context = requireContext();
        categoryAdapter = new MultiTypeAdapter(context, 6);
        requireContext();
        categoriesRecyclerView.setLayoutManager(
                new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,
                        false));
        categoriesRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.secondaryItems = new CategoryClickListener(this);
        ((TelteRelListPresenter) this.presenter.S()).requestShorts();
        showLoading();
        // addIfAbsent keeps a single registration even if the view is created again before
        // onDestroyView removes it.
        PlaybackHub.instance.listeners.addIfAbsent(listener);
    }

    public final void loadLastPlay() {
        // The banner is hidden first, so it stays hidden when no id is saved or playback is
        // running.
        lastPlayLayout.setVisibility(View.GONE);
        // Mode 0 is Context.MODE_PRIVATE; a missing key falls back to the empty string, which
        // counts as no saved play.
        SharedPreferences sp = requireContext().getSharedPreferences("drama_shorts_config", 0);
        String lastPlayId = sp != null ? sp.getString("last_play_id", "") : "";
        if (TextUtils.isEmpty(lastPlayId) || PlaybackHub.instance.isPlaying) {
            return;
        }
        // The id is read again through the presenter's view context and handed to a DispatchTask
        // of kind 10, both as a one-element list and on its own; the task runs on the shared
        // normal executor rather than the main thread.
        TelteRelListPresenter presenter = (TelteRelListPresenter) this.presenter.S();
        ShortsListViewApi view = (ShortsListViewApi) presenter.view;
        if (view != null && view.getContext() != null) {
            SharedPreferences sp2 = view.getContext().getSharedPreferences("drama_shorts_config", 0);
            String lastPlayId2 = sp2 != null ? sp2.getString("last_play_id", "") : "";
            ArrayList lastPlayIds = new ArrayList();
            lastPlayIds.add(lastPlayId2);
            Context context = view.getContext();
            DispatchTask task = new DispatchTask(
                    10,
                    presenter,
                    context,
                    lastPlayIds,
                    lastPlayId2);
            ThreadPools.normalExecutor.execute(task);
        }
    }

    public static boolean isInGroupList(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            List list = Collections.EMPTY_LIST;
            if (list != null && !list.isEmpty() && list.contains(groupId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both lists are dereferenced for their sizes, so neither may be null, and groupId must be
     * non-null whenever a group is selected because equals is called on it.
     */
    public final void dispatchDataLoad(String groupId, List list, List slidesList) {
        StringBuilder sb = new StringBuilder();
        sb.append("request dramas success, infoList.size(): ");
        sb.append(list.size());
        sb.append(", slidesList.size(): ");
        sb.append(slidesList.size());
        sb.append(", is first load: ");
        sb.append(this.isFirstLoad);
        sb.append(", groupId: ");
        sb.append(groupId);
        sb.append(", mCurrGroup id: ");
        LogUtils.appendAndLog(sb,
                this.currentGroup == null
                        ? "null"
                        : this.currentGroup.info.getGroupId(),
                LOG);
        CategoryFilterItem selectedCategoryItem = this.currentGroup;
        // Responses for a category that is no longer selected, such as a slow reply after the user
        // switched tabs, fall through to the log line and change nothing.
        if (selectedCategoryItem != null && groupId.equals(
                selectedCategoryItem.info.getGroupId())) {
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            this.isLoading = false;
            if (this.isFirstLoad) {
                this.isFirstLoad = false;
            }
            showRequestResult(list.isEmpty());
            // Ads for the N_HomeTab placement decide whether insertAds runs, and the category row
            // is flagged only when the selected group's status is 2.
            boolean isAdEnabled = AdLoader.getInstance().isAdEnabled(4,
                    "N_HomeTab");
            CategoryFilterItem selectedCategoryItem2 = this.currentGroup;
            boolean showCategory = selectedCategoryItem2 != null
                    && selectedCategoryItem2.info.status == 2;
            // The span count is recomputed on each load, so the grid and the adapter agree even if
            // the screen width changed since the last setSpanCount.
            int spanCount = CoreUiUtils.computeSpanCount(
                    requireContext());
            setSpanCount(spanCount);
            BaseAdapter homeFlowAdapter = this.dramaAdapter;
            BaseAdapter.LOG.debug("setData, dataList size: " + list.size() + ", slidesList size: "
                    + slidesList.size() + ", spanCount: " + spanCount + ", showAds: " + isAdEnabled
                    + ", showCategory: " + showCategory);
            // Reset the adapter state before handing it the new data
            homeFlowAdapter.pendingData = null;
            homeFlowAdapter.pendingState = null;
            homeFlowAdapter.slidesList = null;
            homeFlowAdapter.spanCount = 0;
            homeFlowAdapter.showCategory = false;
            homeFlowAdapter.adPosition = -1;
            homeFlowAdapter.adCount = 0;
            // Because every field was cleared just above, values from the previous category cannot
            // leak into this one.
            homeFlowAdapter.dataList = list;
            homeFlowAdapter.dataChanged = true;
            homeFlowAdapter.slidesList = slidesList;
            homeFlowAdapter.spanCount = spanCount;
            homeFlowAdapter.showCategory = showCategory;
            if (isAdEnabled) {
                // Both arguments scale with spanCount so they follow the grid's column count; for
                // example, spanCount 3 with a category header gives 1 + 2*3 = 7 and 3*6 + 1 = 19.
                int headerSlot = homeFlowAdapter.hasCategoryHeader() ? 1 : 0;
                homeFlowAdapter.insertAds(
                        headerSlot + 2 * spanCount, spanCount * 6 + 1, "N_HomeTab");
            } else {
                homeFlowAdapter.adPosition = -1;
                homeFlowAdapter.adCount = 0;
            }
            homeFlowAdapter.notifyDataSetChanged();
            // Posted to a new main-thread Handler, so StateRunnable mode 0 runs after the current
            // message, once the adapter has been notified.
            new Handler().post(new StateRunnable(this, 0));
            return;
        }
        LOG.debug("different category id, return");
    }

    public final void showLoading() {
        LOG.debug("changeViewsWhenStartLoading");
        // Drops any pending state runnable from an earlier request before this one starts.
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        // StateRunnable mode 2 fires only after 100 ms; a result or failure arriving sooner clears
        // delayHandler first, so it never runs.
        delayHandler.postDelayed(
                new StateRunnable(this, 2),
                100L);
        contentRecyclerView.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
        noDramaLayout.setVisibility(View.GONE);
        requestStartTime = 0;
    }

    public final void onRequestFailed() {
        LOG.debug("changeViewsWhenRequestFailed");
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        long interval = 0;
        // When a start time is recorded, a failure 400 ms after it is shown after the remaining
        // 600 ms; with no recorded start, or 1000 ms or more elapsed, StateRunnable mode 3 runs at
        // once.
        if (requestStartTime > 0) {
            interval = SystemClock.elapsedRealtime() - this.requestStartTime;
        }
        LOG.debug(
                "changeViewsWhenRequestFailed, interval: " + interval);
        StateRunnable runnable = new StateRunnable(this, 3);
        // Keep the loading state visible for at least one second
        if (interval > 0 && interval < 1000) {
            handler.postDelayed(runnable, 1000 - interval);
        } else {
            runnable.run();
        }
        this.requestStartTime = 0;
    }

    public final void showRequestResult(boolean isEmpty) {
        LOG.debug("changeViewsWhenRequestSuccess");
        // Clearing both handlers stops a queued loading or failure runnable from hiding these
        // result views later.
        this.handler.removeCallbacksAndMessages(null);
        this.delayHandler.removeCallbacksAndMessages(null);
        this.loadingLayout.setVisibility(View.GONE);
        this.noConnectionLayout.setVisibility(View.GONE);
        // An empty list shows the no-drama view in place of the grid; otherwise the grid is shown
        // and the no-drama view hidden.
        if (isEmpty) {
            this.noDramaLayout.setVisibility(View.VISIBLE);
            this.contentRecyclerView.setVisibility(View.GONE);
        } else {
            this.noDramaLayout.setVisibility(View.GONE);
            this.contentRecyclerView.setVisibility(View.VISIBLE);
        }
        this.requestStartTime = 0;
    }

    public final void selectCategory(int position) {
        MultiTypeAdapter categoriesAdapter = this.categoryAdapter;
        if (categoriesAdapter != null) {
            // The cast needs the adapter's items to be an ArrayList.
            ArrayList items = (ArrayList) categoriesAdapter.items;
            CategoryFilterItem rhinoCategoryItem;
            if (items == null) {
                rhinoCategoryItem = null;
            } else {
                // get throws if position is out of range. A null items list makes this a no-op.
                rhinoCategoryItem = (CategoryFilterItem) items.get(position);
            }
            if (rhinoCategoryItem != null) {
                // The loading state and the scroll back to the top come before the fetch, so the
                // old grid is hidden while the new category loads.
                showLoading();
                contentRecyclerView.scrollToPosition(0);
                categoriesRecyclerView.scrollToPosition(position);
                RecyclerView.ViewHolder holder = contentRecyclerView.findViewHolderForAdapterPosition(
                        0);
                // When the first cell is a PlayerView2, its player is released before that cell's
                // content is replaced.
                if (holder instanceof PlayerView2) {
                    PlayerView2 dhPlayer = (PlayerView2) holder;
                    dhPlayer.player.releasePlayer();
                }
                categoryAdapter.selectItem(position);
                loadGroup(rhinoCategoryItem);
                // Setting currentGroup is what lets dispatchDataLoad accept this category's
                // results and reject those of the previous one.
                currentGroup = rhinoCategoryItem;
                currentIndex = position;
                updateLastPlayVisibility();
                updateRefreshEnabled();
            }
        }
    }

    public final void loadGroup(final CategoryFilterItem item) {
        // A null item does nothing, which also covers onConfigurationChanged before any category
        // is chosen.
        if (item == null) {
            return;
        }
        DramaInfo2 info = item.info;
        TelteRelListPresenter presenter = (TelteRelListPresenter) this.presenter.S();
        int status = info.status;
        // Status 3 groups load through a LoadDramaTask on the normal executor and need the
        // presenter's view to have a context; every other status uses requestDramaByCategory with
        // false.
        if (3 == status) {
            ShortsListViewApi view = (ShortsListViewApi) presenter.view;
            if (view != null && view.getContext() != null) {
                Context context = view.getContext();
                LoadDramaTask task = new LoadDramaTask(
                        presenter,
                        context,
                        0);
                ThreadPools.normalExecutor.execute(task);
            }
        } else {
            presenter.requestDramaByCategory(info, false);
        }
    }

    public final void setSpanCount(int spanCount) {
        requireContext();
        // A new GridLayoutManager replaces the old one each call, and the span size lookup gets
        // this manager and this fragment.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), spanCount);

        manager.setSpanSizeLookup(new SpanSizeLookupImpl(this,
                manager));
        this.contentRecyclerView.setLayoutManager(manager);
    }

    public final void updateLastPlayVisibility() {
        // Nothing happens until a category is selected, since isCurrentStatusFailed needs
        // currentGroup.
        if (this.currentGroup == null) {
            return;
        }
        // With the banner shown, switching to a status 3 group hides it and clears
        // isLastPlayDismissed; switching next to a status 1 group while nothing plays makes it
        // visible again.
        if (this.lastPlayLayout.getVisibility() == View.VISIBLE) {
            if (isCurrentStatusFailed()) {
                this.lastPlayLayout.setVisibility(View.GONE);
                this.isLastPlayDismissed = false;
                return;
            }
            return;
        }
        // The banner appears only for a group that is not status 3, when the flag is clear and
        // PlaybackHub reports no playback.
        if (!isCurrentStatusFailed() && !this.isLastPlayDismissed
                && !PlaybackHub.instance.isPlaying) {
            if (this.lastPlayLayout.getVisibility() == View.GONE) {
                this.lastPlayLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final boolean isCurrentStatusFailed() {
        // Status 3 counts as failed here; currentGroup must be non-null.
        return this.currentGroup.info.status == 3;
    }

    /**
     * Refresh is enabled only for a status 1 group that isInGroupList accepts; any other group, or
     * no group, disables it.
     */
    public final void updateRefreshEnabled() {
        if (this.swipeRefreshLayout != null) {
            CategoryFilterItem rhinoCategoryItem = this.currentGroup;
            boolean refreshEnabled = false;
            if (rhinoCategoryItem != null) {
                DramaInfo2 rhinoDramaInfo2 = rhinoCategoryItem.info;
                int status = rhinoDramaInfo2.status;
                refreshEnabled = false;
                if (status == 1) {
                    if (isInGroupList(rhinoDramaInfo2.getGroupId())) {
                        refreshEnabled = true;
                    }
                }
            }
            this.swipeRefreshLayout.setEnabled(refreshEnabled);
            // Turning refresh off also stops a spinner that may still be running and clears
            // isLoading, so a later refresh is not blocked.
            if (!refreshEnabled) {
                this.swipeRefreshLayout.setRefreshing(false);
                this.isLoading = false;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A new configuration can change the computed span count, so the grid is rebuilt and the
        // current group reloaded.
        setSpanCount(CoreUiUtils.computeSpanCount(requireContext()));
        loadGroup(this.currentGroup);
    }

    @Override
    public final void onDestroyView() {
        // The listener is removed before the view is torn down, matching its registration in
        // onViewCreated.
        PlaybackHub.instance.listeners.remove(listener);
        super.onDestroyView();
    }
}

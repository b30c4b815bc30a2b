/*
 * Shows a dialog with a horizontally paged carousel of recommended dramas and play,
 * add-to-favourite, back, continue-watching and refresh controls. Each control is wired to
 * ExitConfirmationClickListener with its own action code. Play, back and continue-watching report
 * to the parent through the drama_exit_confirmation fragment result under an event_type key. On
 * view creation the pager starts with three null placeholders centred on position 1 while a
 * CallbackTask runs against the presenter. A Handler holds delayed work for the current page; it
 * is cleared in onPause, onDestroyView and onDestroy, and the current thumbnail's video is stopped
 * on pause and view destruction.
 */
package app.drama.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import analytics.ElapsedTracker;
import app.base2.PresenterDialogFragment;
import app.bridge.BridgeWrapper;
import app.callback2.ExitConfirmationPresenterContract;
import app.callback2.ExitConfirmationView;
import app.core.DispatchRunnable3;
import app.model.DramaItem;
import app.license.MultiplexCallback;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.misc.AppConstants;
import app.misc.CallbackTask;
import app.misc.DimensionUtils;
import app.playback.PresenterBinding;
import mvp.BasePresenter;
import app.ixdatra.ui.RecommendAdapter;
import app.ixdatra.ui.VideoThumbnailViewHolder;
import app.slider.SliderPageListener;
import app.util.BundleUtils;

import com.telrazo.presenters.DramaExitConfirmationPresenter;
import com.telrazo.view.VideoThumbnailView;

import java.util.ArrayList;

import one.drama.shorts.R;

import u3.n0;

@PresenterBinding(DramaExitConfirmationPresenter.class)
public class DramaExitConfirmationFragment extends PresenterDialogFragment<ExitConfirmationPresenterContract> implements ExitConfirmationView {

    public static final AppLogger2 LOG = new AppLogger2("DramaExitConfirmationDialogFragment");

    public RelativeLayout playButton;
    public TextView continueWatchingView;
    public RelativeLayout addToFavButton;
    public ImageView backButton;
    public ImageView favIcon;
    public ImageView refreshIcon;

    public RecommendAdapter adapter;
    public ViewPager2 contentPager;
    public ObjectAnimator refreshAnimator;
    public LinearLayout refreshLayout;
    /**
     * This is the adapter position whose thumbnail the refresh action stops.
     */
    public int pendingPosition;
    public Handler handler;
    /**
     * onResume reads this list: a current drama whose id is listed is scheduled with no delay, any
     * other with 1000 ms.
     */
    public ArrayList<String> shownDramaIds;
    /**
     * Starts false and gates play, favourite, refresh and the onResume scheduling; the refresh
     * action sets it false again.
     */
    public boolean clickable = false;
    public boolean autoPlayEnabled = true;

    @Override
    public final void onDestroy() {
        // Pending callbacks are dropped so none run after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drama_exit_confirmation, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The current wall-clock time is stored in ElapsedTracker's shared timestamp.
        ElapsedTracker.getInstance().timestamp = System.currentTimeMillis();
        contentPager = view.findViewById(R.id.vp2_content);
        playButton = view.findViewById(R.id.btn_play);
        addToFavButton = view.findViewById(R.id.btn_add_to_fav);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        refreshLayout = view.findViewById(R.id.ll_refresh);
        favIcon = view.findViewById(R.id.iv_add_to_fav);
        continueWatchingView = view.findViewById(R.id.tv_continue_watching);

        String text = getString(R.string.dr_continue_watching);
        SpannableString spannableString = new SpannableString(text);
        // The underline spans the whole string, 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        continueWatchingView.setText(spannableString);
        backButton = view.findViewById(R.id.iv_back);
        // The no-argument Handler binds to the calling thread's looper, the main thread here.
        handler = new Handler();
        shownDramaIds = new ArrayList<>();

        playButton.setOnClickListener(new ExitConfirmationClickListener(this, 0));
        addToFavButton.setOnClickListener(new ExitConfirmationClickListener(this, 1));
        backButton.setOnClickListener(new ExitConfirmationClickListener(this, 2));
        continueWatchingView.setOnClickListener(new ExitConfirmationClickListener(this, 3));
        refreshLayout.setOnClickListener(new ExitConfirmationClickListener(this, 4));

        // ViewPager2's first child is its inner RecyclerView. Side padding of (screen width -
        // 250dp) / 2 centres a 250dp page, and clipToPadding false lets the neighbouring pages
        // show; e.g. 1080px width at density 3 gives (1080 - 750) / 2 = 165px.
        RecyclerView recyclerView = (RecyclerView) contentPager.getChildAt(0);
        int padding = (AppConstants.getScreenSize(requireContext()).x - DimensionUtils.dpToPx(250.0f)) / 2;
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setClipToPadding(false);

        // Three pages on each side stay laid out, so the neighbours that show through the padding
        // are ready.
        contentPager.setOffscreenPageLimit(3);
        contentPager.setPageTransformer(new MultiplexCallback(27));
        contentPager.registerOnPageChangeCallback(new SliderPageListener(this, 6));

        adapter = new RecommendAdapter(R.drawable.dr_exit_confirmation_thumbnail_placeholder);
        adapter.listener = new app.bridge.ExitRecommendItemListener(this);

        contentPager.setAdapter(adapter);

        // Three null items fill the carousel until real data arrives; setCurrentItem(1, false)
        // jumps to the middle one without animating.
        ArrayList<DramaItem> placeholders = new ArrayList<DramaItem>();
        for (int i = 0; i < 3; i++) {
            placeholders.add(null);
        }
        adapter.items = placeholders;
        adapter.notifyItemRangeChanged(0, placeholders.size());
        contentPager.setCurrentItem(1, false);

        boolean z = presenter.S() == null;
        String message = "onViewCreated > getPresenter() is null: " + z;
        LOG.debug(message);

        // The task gets code 18 and the view's context, and is only started when the presenter has
        // a view with a context.
        ExitConfirmationPresenterContract callback = (ExitConfirmationPresenterContract) presenter.S();

        BasePresenter callbacks = (DramaExitConfirmationPresenter) callback;
        ExitConfirmationView exitView = (ExitConfirmationView) callbacks.view;
        if (exitView != null && exitView.getContext() != null) {
            Context context = exitView.getContext();
            CallbackTask task = new CallbackTask(18, callbacks, context);
            ThreadPools.normalExecutor.execute(task);
        }
        com.ss.mediakit.net.g_2 insetsListener = new com.ss.mediakit.net.g_2(647, 15, 5);
        n0.c(view, insetsListener);
    }

    /**
     * Stops the video on the current page's thumbnail and resets its scale. It returns early
     * before the pager and adapter are set, and does nothing when no VideoThumbnailViewHolder is
     * bound at that position.
     */
    public final void refreshCurrentThumbnail() {
        if (contentPager == null || adapter == null) {
            return;
        }
        int currentPosition = contentPager.getCurrentItem();
        RecyclerView recyclerView = (RecyclerView) contentPager.getChildAt(0);
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
        if (viewHolder instanceof VideoThumbnailViewHolder) {
            VideoThumbnailView thumbnail = ((VideoThumbnailViewHolder) viewHolder).thumbnail;
            thumbnail.stopVideo(this, adapter.getItem(currentPosition));
            thumbnail.resetScale();
        }
    }

    @Override
    public final void onPause() {
        // Callbacks are cleared before the thumbnail is stopped so no delayed runnable fires
        // afterwards.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        refreshCurrentThumbnail();
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        refreshCurrentThumbnail();
        super.onDestroyView();
    }

    /**
     * Reports on_play_clicked with the current drama's id; nothing is sent while clickable is
     * false or when the current page holds a null placeholder.
     */
    public final void playSelectedDrama() {
        if (clickable) {
            DramaItem item = adapter.getItem(contentPager.getCurrentItem());
            if (item != null) {
                Bundle bundle = BundleUtils.bundleOf("event_type", "on_play_clicked");
                bundle.putString("selected_drama_id", item.getId());
                getParentFragmentManager().setFragmentResult("drama_exit_confirmation", bundle);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reschedules work for the current page on return: 0 ms if its id is in shownDramaIds,
        // otherwise 1000 ms, including for a null placeholder item.
        if (clickable) {
            if (contentPager != null) {
                if (adapter != null) {
                    int currentPosition = contentPager.getCurrentItem();
                    DramaItem item = adapter.getItem(currentPosition);
                    long delay = (item != null && shownDramaIds.contains(item.getId())) ? 0 : 1000;
                    scheduleDelayedPosition(currentPosition, delay);
                }
            }
        }
    }

    /**
     * Every pending callback is removed first, so only the latest position's runnable remains. A
     * call made while not resumed only cancels and posts nothing.
     */
    public final void scheduleDelayedPosition(int position, long delay) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            if (isResumed()) {
                handler.postDelayed(new DispatchRunnable3(this, position, 17), delay);
            }
        }
    }
}

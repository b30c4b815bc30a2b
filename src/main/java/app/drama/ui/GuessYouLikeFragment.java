/*
 * Shows a dialog with a horizontally paged carousel of recommended dramas and play,
 * add-to-favourite and refresh controls. These are wired to GuessYouLikeClickListener with codes
 * 0, 1 and 2, and code 2 falls into the listener's refresh branch. onViewCreated sets up the pager
 * so neighbouring pages show at the sides, fills it with three null placeholders centred on
 * position 1, and runs CallbackTask code 23 on normalExecutor against the presenter. The Handler
 * created there has its callbacks cleared when the dialog is dismissed.
 */
package app.drama.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base2.PresenterBaseDialogFragment;
import app.bridge.GuessYouLikeItemListener;
import app.callback2.GuessYouLikePresenterContract;
import app.callback2.GuessYouLikeView;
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
import app.slider.SliderPageListener;

import com.telrazo.presenters.GuessYouLikePresenter;

import java.util.ArrayList;

import one.drama.shorts.R;

@PresenterBinding(GuessYouLikePresenter.class)
public class GuessYouLikeFragment extends PresenterBaseDialogFragment<GuessYouLikePresenterContract> implements GuessYouLikeView {

    public static final AppLogger2 LOG = new AppLogger2("GuessYouLikeBottomSheetFragment");

    public RelativeLayout playButton;
    public RecommendAdapter adapter;
    public ViewPager2 contentPager;
    public RelativeLayout addToFavButton;
    public ImageView favIcon;
    public LinearLayout refreshLayout;
    public ImageView refreshIcon;
    public ObjectAnimator refreshAnimator;
    /**
     * This is the adapter position whose thumbnail the refresh action stops.
     */
    public int pendingPosition;
    public Handler handler;
    /**
     * Created empty in onViewCreated.
     */
    public ArrayList<String> shownDramaIds;
    public boolean autoPlayEnabled = true;
    /**
     * Starts false, so play, favourite and refresh do nothing until other code enables it.
     */
    public boolean clickable = false;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guess_you_like, container, false);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This expects onViewCreated to have run, since that is where handler is assigned.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        contentPager = rootView.findViewById(R.id.vp2_content);
        addToFavButton = rootView.findViewById(R.id.btn_add_to_fav);
        playButton = rootView.findViewById(R.id.btn_play);
        favIcon = rootView.findViewById(R.id.iv_add_to_fav);
        refreshLayout = rootView.findViewById(R.id.ll_refresh);
        refreshIcon = rootView.findViewById(R.id.iv_refresh);

        handler = new Handler();
        shownDramaIds = new ArrayList<String>();

        playButton.setOnClickListener(new GuessYouLikeClickListener(this, 0));

        addToFavButton.setOnClickListener(new GuessYouLikeClickListener(this, 1));

        // Code 2 has no case of its own in the listener, so it falls into the refresh branch.
        refreshLayout.setOnClickListener(new GuessYouLikeClickListener(this, 2));

        // The drawable is the placeholder image the adapter is given for thumbnails.
        adapter = new RecommendAdapter(R.drawable.dr_guess_you_like_thumbnail_placeholder);
        adapter.listener = new GuessYouLikeItemListener(this);

        RecyclerView recyclerView = (RecyclerView) contentPager.getChildAt(0);
        // Padding of (screen width - 250dp) / 2 on each side centres a 250dp page; e.g. 1080px at
        // density 3 gives (1080 - 750) / 2 = 165px, and clipToPadding false keeps the neighbours
        // visible.
        int padding = (AppConstants.getScreenSize(requireContext()).x - DimensionUtils.dpToPx(250.0f)) / 2;
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setClipToPadding(false);

        // Page transformer code 28, next to the exit confirmation's 27.
        contentPager.setPageTransformer(new MultiplexCallback(28));

        contentPager.registerOnPageChangeCallback(new SliderPageListener(this, 7));
        // This is the same inner RecyclerView as above. Its swipes are not sent to a scrolling
        // parent as nested scrolls, and no overscroll effect is drawn at either end.
        RecyclerView innerRecycler = (RecyclerView) contentPager.getChildAt(0);
        innerRecycler.setNestedScrollingEnabled(false);
        innerRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter is attached only after the transformer and page callback are registered.
        contentPager.setAdapter(adapter);

        // Three null items fill the carousel until real data arrives; position 1 puts the middle
        // placeholder in front without animating.
        ArrayList<DramaItem> placeholders = new ArrayList<DramaItem>();
        for (int i = 0; i < 3; i++) {
            placeholders.add(null);
        }
        adapter.items = placeholders;
        adapter.notifyItemRangeChanged(0, placeholders.size());
        contentPager.setCurrentItem(1, false);

        // CallbackTask code 23 is started only when the presenter has a view with a context, the
        // same condition the refresh click checks.
        GuessYouLikePresenterContract callback = (GuessYouLikePresenterContract) presenter.S();

        BasePresenter callbacks = (GuessYouLikePresenter) callback;
        GuessYouLikeView likeView = (GuessYouLikeView) callbacks.view;
        if (likeView != null && likeView.getContext() != null) {
            Context context = likeView.getContext();
            CallbackTask task = new CallbackTask(23, callbacks, context);
            ThreadPools.normalExecutor.execute(task);
        }
    }
}

/*
 * Dialog fragment that recommends a drama once one has finished playing. It reads a thumbnail URL
 * and a drama id from its arguments. When its view is created, it wires the click targets and asks
 * the bound presenter to load data on a background executor. The presenter's result later arrives
 * through bindDrama, which fills the views and starts a countdown timer that onDestroy cancels. A
 * play tap is reported to the parent fragment manager as a fragment result.
 */
package app.drama.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrazo.presenters.DramaCompleteRecommendationPresenter;

import one.drama.shorts.R;

import app.playback.PresenterBinding;
import app.base2.PresenterDialogFragment;
import app.callback2.TaskListener;
import app.callback2.RecommendationContextListener;
import app.lifecycle.ThreadPools;
import app.ui.thumbnail.CoreUiUtils;
import app.drama.tasks.DramaRecommendationTask;
import app.misc.CallbackTask;
import app.misc.AppConstants;
import app.listeners.DelayedTask;
import analytics.ElapsedTracker;
import app.model.DramaItem;
import drama.ThumbnailRequest;
import app.util.BundleUtils;

/**
 * Names the presenter class that presenter.S() is cast to in onViewCreated.
 */
@PresenterBinding(DramaCompleteRecommendationPresenter.class)
public class DramaCompleteRecommendationFragment extends PresenterDialogFragment<TaskListener> implements RecommendationContextListener {

    public static final int INITIAL_STATE = 0;
    private static final int DEFAULT_COUNT_DOWN_SECONDS = 5;

    /**
     * Only tested for null in onViewCreated: a non-null value picks the load-by-drama-id path; the
     * URL itself is never read there.
     */
    public String thumbnailUrl;
    public ImageView thumbnailView;
    public TextView dramaNameView;
    public TextView playTextView;
    public RelativeLayout playButton;
    public RelativeLayout addToFavButton;
    public ImageView addToFavIcon;
    public ImageView backView;

    /**
     * Starts as the "drama_id" argument, is replaced by the bound drama's id in bindDrama, and is
     * the id sent with the play result.
     */
    public String dramaId;
    /**
     * Becomes true once bindDrama has filled the views.
     */
    public boolean dataLoaded = false;
    /**
     * Null until bindDrama starts one, which is why onDestroy checks it before cancelling.
     */
    @Nullable
    public CountDownTimer countDownTimer;
    /**
     * Seconds formatted into the play label; with the default of 5, the view_with_count_down
     * string receives 5.
     */
    public int countDownSeconds = DEFAULT_COUNT_DOWN_SECONDS;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both fields stay null, so onViewCreated takes the path that does not
        // use the drama id.
        Bundle args = getArguments();
        if (args != null) {
            thumbnailUrl = args.getString("thumbnail_url");
            dramaId = args.getString("drama_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drama_complete_recommendation, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer1 = this.countDownTimer;
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stamps the shared ElapsedTracker with the moment this view appears.
        ElapsedTracker.getInstance().timestamp = System.currentTimeMillis();
        playButton = view.findViewById(R.id.btn_play);
        addToFavButton = view.findViewById(R.id.btn_add_to_fav);
        addToFavIcon = view.findViewById(R.id.iv_add_to_fav);
        backView = view.findViewById(R.id.iv_back);
        thumbnailView = view.findViewById(R.id.iv_thumbnail);

        // Every clickable view gets the same listener class with its own action code: 3 thumbnail,
        // 0 play, 1 favorite, 2 back.
        thumbnailView.setOnClickListener(new CompleteRecommendationClickListener(this, 3));
        dramaNameView = view.findViewById(R.id.tv_drama_name);
        playTextView = view.findViewById(R.id.tv_play);
        playButton.setOnClickListener(new CompleteRecommendationClickListener(this, 0));
        addToFavButton.setOnClickListener(new CompleteRecommendationClickListener(this, 1));
        backView.setOnClickListener(new CompleteRecommendationClickListener(this, 2));

        if (thumbnailUrl != null) {
            DramaCompleteRecommendationPresenter recommendationPresenter =
                    (DramaCompleteRecommendationPresenter) presenter.S();
            RecommendationContextListener listener = (RecommendationContextListener) recommendationPresenter.view;
            // A request is made only while the presenter's view still has a context; otherwise
            // nothing loads and the views stay empty.
            if (listener != null && listener.getContext() != null) {
                DramaCompleteRecommendationPresenter.LOG.debug("loadDramaById, PSSDK.requestFeedListByCategoryIds");
                Context context = listener.getContext();
                // The drama id is handed to the task, so a missing argument reaches the task as
                // null.
                ThreadPools.normalExecutor.execute(new DramaRecommendationTask(recommendationPresenter, context, dramaId, 0));
            }
        } else {
            // Without a thumbnail URL, the presenter runs a different task that takes no drama id.
            DramaCompleteRecommendationPresenter recommendationPresenter =
                    (DramaCompleteRecommendationPresenter) presenter.S();
            RecommendationContextListener listener = (RecommendationContextListener) recommendationPresenter.view;
            if (listener != null && listener.getContext() != null) {
                Context context = listener.getContext();
                ThreadPools.normalExecutor.execute(new CallbackTask(17, recommendationPresenter, context));
            }
        }

        // 15 = apply insets on all sides of the root view
        AppConstants.applyWindowInsets(15, view);
    }

    /**
     * Must run after onViewCreated, because it writes into the views found there; the isAdded
     * check returns early once the fragment has left, before requireContext could throw.
     */
    public final void bindDrama(DramaItem drama) {
        if (!isAdded()) return;
        this.dramaId = drama.getId();
        dataLoaded = true;
        Context context = requireContext();
        CoreUiUtils.loadThumbnailWithPlaceholder(context, thumbnailView, new ThumbnailRequest(drama, 2), R.drawable.dr_thumbnail_placeholder, true);
        dramaNameView.setText(drama.getTitle());
        playTextView.setText(getString(R.string.view_with_count_down, countDownSeconds));
        // Keeps the started timer so onDestroy can cancel it; a second bind replaces the field
        // without cancelling the earlier timer.
        countDownTimer = new DelayedTask(this).start();
    }

    /**
     * Drops the tap unless the fragment is added, attached and resumed. Otherwise it posts an
     * "on_play_clicked" event with the current dramaId under the "drama_complete_recommendation"
     * result key for whichever listener the parent manager holds.
     */
    public final void onPlayClicked() {
        if (!isAdded() || isDetached() || !isResumed()) {
            return;
        }
        Bundle bundle = BundleUtils.bundleOf("event_type", "on_play_clicked");
        bundle.putString("drama_id", dramaId);
        getParentFragmentManager().setFragmentResult("drama_complete_recommendation", bundle);
    }
}

/*
 * Shows a details dialog for one drama: cover, title, episode count, description, up to five
 * category tags, and range tabs of 30 episodes that feed a five-column episode grid. onCreate
 * builds the drama from the "short_play" parcelable argument and reads the playing index.
 * onViewCreated then binds every view, starts a background task for the drama id on the
 * presenter's application context, and clicks the tab that holds the current episode. On dismiss
 * the isFavorite flag is sent to the parent as the "drama_details" fragment result.
 * toggleDescription switches the description between three lines and full text by rewiring the
 * angle icon's constraints.
 */
package app.drama.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.mediation.DispatchRunnable;
import app.base2.PresenterBaseDialogFragment;
import app.callback2.DramaDetailsView;
import app.dispatch4.MultiTypeAdapter;
import app.dispatch5.MultiTask;
import app.model.Actor;
import app.model.DramaItem;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.listeners.ViewLongClickHandler;
import app.misc.DimensionUtils;
import app.pangle.drama.PangleDramaData;
import app.playback.PresenterBinding;
import mvp.BasePresenter;
import callback.ItemSelectCallback;
import app.view.ViewInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telrazo.presenters.DramaDetailsPresenter;

import java.util.Locale;

import one.drama.shorts.R;

/**
 * The annotation ties this dialog to DramaDetailsPresenter, whose instance onViewCreated reads
 * through presenter.S() and casts to that type.
 */
@PresenterBinding(DramaDetailsPresenter.class)
public class DramaDetailsSheet extends PresenterBaseDialogFragment<DramaDetailsPresenter> implements DramaDetailsView {

    public static final AppLogger2 LOG = new AppLogger2("DramaDetailsBottomSheetFragment");

    public ImageView thumbnail;
    public ImageView favoriteIcon;
    public ImageView angleIcon;
    public TextView titleView;
    public TextView episodesView;
    public TextView descView;
    public ViewGroup categoryArea;
    public LinearLayout episodeRangeContainer;
    public ConstraintLayout descriptionArea;
    public RecyclerView episodesList;

    public MultiTypeAdapter episodeAdapter;

    /**
     * isDescExpanded false means the description is collapsed to three lines; toggleDescription
     * reads it before flipping it.
     */
    public int expandedLines = 0;
    public boolean isDescExpanded = false;
    /**
     * Stays null until onCreate builds it from arguments; onViewCreated dismisses the dialog when
     * it is still null.
     */
    public DramaItem drama;
    /**
     * Treated as a 1-based episode number when choosing the range tab, e.g. 45 gives (45 - 1) / 30
     * = tab 1.
     */
    public int currentPlayingIndex;
    /**
     * Sent to the parent in onDismiss under the key is_favorite.
     */
    public boolean isFavorite;
    public int pendingIndex;
    public int pendingCount;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            ShortPlay ixdaTra = bundle.getParcelable("short_play");
            // A drama that is already set is kept; the argument is only wrapped in PangleDramaData
            // when the field is still null.
            if (drama == null && ixdaTra != null) {
                drama = new PangleDramaData(ixdaTra);
            }
            // Bundle.getInt yields 0 when the key is absent; (0 - 1) / 30 truncates toward zero,
            // so tab 0 is then selected.
            currentPlayingIndex = bundle.getInt("curr_playing_index");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_drama_details_bottom_sheet, container, false);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        Bundle result = new Bundle();
        result.putBoolean("is_favorite", isFavorite);
        // A listener registered on the parent fragment manager for the key drama_details receives
        // this bundle once the dialog closes.
        getParentFragmentManager().setFragmentResult("drama_details", result);
    }

    @Override
    public final void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // With no drama none of the bindings below can run, so the dialog closes itself; the
        // state-loss variant does not throw if state was already saved.
        if (drama == null) {
            dismissAllowingStateLoss();
            return;
        }

        thumbnail = rootView.findViewById(R.id.iv_thumbnail);
        favoriteIcon = rootView.findViewById(R.id.iv_favorite);
        // The favourite icon's behaviour is selected by action code 2 passed to
        // DetailsActionClickListener.
        favoriteIcon.setOnClickListener(new DetailsActionClickListener(this, 2));
        angleIcon = rootView.findViewById(R.id.iv_angle);
        titleView = rootView.findViewById(R.id.tv_title);
        episodesView = rootView.findViewById(R.id.tv_episodes);
        descView = rootView.findViewById(R.id.tv_desc);
        categoryArea = rootView.findViewById(R.id.ll_category_area);
        episodeRangeContainer = rootView.findViewById(R.id.ll_episodes_range);
        descriptionArea = rootView.findViewById(R.id.cl_description_area);
        episodesList = rootView.findViewById(R.id.rv_episodes);

        BaseRequestOptions options = new RequestOptions();
        // Center-crop runs before the 4dp rounded corners, so the corners are cut from the cropped
        // image; the chain then loads at low priority, without a fade, with hardware bitmaps
        // disallowed, and locks the options before into().
        RequestOptions cornersTransform = (RequestOptions) options.transform(
                new CenterCrop(),
                new RoundedCorners(DimensionUtils.dpToPx(4.0f)));

        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(requireContext())
                .load(drama.getCoverUrl()).priority(Priority.LOW)).apply(cornersTransform).dontAnimate()).disallowHardwareConfig()).lock()).into(thumbnail);

        titleView.setText(drama.getTitle());

        // Japanese titles get a 0.8 line-spacing multiplier, which pulls their lines closer
        // together.
        if (DimensionUtils.getCurrentLocale().getLanguage().equals(new Locale("ja").getLanguage())) {
            titleView.setLineSpacing(0.0f, 0.8f);
        }

        SharedPreferences prefs = requireContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        // The long-click handler on the title is only attached when debug_enabled is true in the
        // private framework_config preferences; a missing key counts as false.
        boolean debugEnabled = prefs != null && prefs.getBoolean("debug_enabled", false);
        if (debugEnabled) {
            titleView.setOnLongClickListener(new ViewLongClickHandler(this, 3));
        }

        // The episode count fills the placeholder in the total_episodes_count format string.
        episodesView.setText(getString(R.string.total_episodes_count, drama.getEpisodeCount()));
        descView.setText(drama.getDescription());

        // The task gets the presenter, the application context rather than the view's, and the
        // drama id; it is skipped when the presenter has no view or the view has no context.
        BasePresenter detailsPresenter = (DramaDetailsPresenter) presenter.S();
        String dramaId = drama.getId();
        DramaDetailsView detailsView = (DramaDetailsView) detailsPresenter.view;
        if (detailsView != null && detailsView.getContext() != null) {
            Context applicationContext = detailsView.getContext().getApplicationContext();
            MultiTask task = new MultiTask(detailsPresenter, applicationContext, dramaId, 14);
            ThreadPools.normalExecutor.execute(task);
        }
        int tagCount = 0;
        // Clearing first keeps a rebind from appending duplicate tags.
        categoryArea.removeAllViews();
        // At most five tags are shown: 8 categories give 5 tags, 3 give 3, and an empty list adds
        // nothing. Each element is cast to Actor and shown by its name.
        if (drama.getCategories().size() > 5) {
            tagCount = 5;
        } else {
            tagCount = drama.getCategories().size();
        }

        for (int i = 0; i < tagCount; i++) {
            Actor tag = (Actor) drama.getCategories().get(i);
            View tagView = LayoutInflater.from(requireContext()).inflate(R.layout.dr_item_brief_search_result_category, categoryArea, false);
            TextView tagText = tagView.findViewById(R.id.tv_category_str);
            tagText.setText(tag.getName());
            categoryArea.addView(tagView);
        }

        // One range tab for every 30 episodes
        int tabCount = 0;
        // This is ceiling division: 61 episodes give 61 / 30 = 2, remainder 1, so 3 tabs; 60 give
        // exactly 2; 0 episodes give no tabs.
        if (drama.getEpisodeCount() % 30 == 0) {
            tabCount = drama.getEpisodeCount() / 30;
        } else {
            tabCount = (drama.getEpisodeCount() / 30) + 1;
        }
        for (int i = 0; i < tabCount; i++) {
            View tabView = LayoutInflater.from(requireContext()).inflate(R.layout.dr_item_episode_range, episodeRangeContainer, false);
            int pad = DimensionUtils.dpToPx(3.0f);
            tabView.setPadding(pad, pad, pad, pad);
            TypedValue outValue = new TypedValue();
            // The theme's selectableItemBackground drawable gives each tab the standard touch
            // feedback.
            requireContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            tabView.setBackground(getResources().getDrawable(outValue.resourceId, requireContext().getTheme()));
            // The index is stored as the tag so findViewWithTag can find the current episode's tab
            // below; the boxed Integer tags compare by equals.
            tabView.setTag(i);
            int start = i * 30 + 1;
            // Only the last tab ends at the real count: 61 episodes give 1-30, 31-60 and 61-61.
            int end = (i == tabCount - 1) ? drama.getEpisodeCount() : (i + 1) * 30;
            String rangeText = ViewInflater.formatRange(start, end, "-");
            TextView tabText = tabView.findViewById(R.id.tv_range);
            tabText.setText(rangeText);
            tabText.setTextSize(16f);

            // Each listener keeps its own range and index, so a tap or performClick loads only
            // that tab's episodes.
            tabView.setOnClickListener(new RangeTabClickListener(this, start, end, i));
            episodeRangeContainer.addView(tabView);
        }

        episodeAdapter = new MultiTypeAdapter(requireContext(), 1);
        episodeAdapter.secondaryItems = new ItemSelectCallback(this, 8);

        // The episode grid has five columns, so a full 30-episode range fills six rows.
        episodesList.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        episodesList.setAdapter(episodeAdapter);

        // This uses the same 30-per-tab grouping as above: episode 31 gives (31 - 1) / 30 = tab 1,
        // the tab labelled 31-60.
        int currentGroupIndex = (currentPlayingIndex - 1) / 30;
        View currentTab = episodeRangeContainer.findViewWithTag(currentGroupIndex);
        // performClick runs the tab's RangeTabClickListener as a tap would; no tab is found when
        // the index lies past the last tab, e.g. when there are no episodes, and then nothing is
        // preselected.
        if (currentTab != null) {
            currentTab.performClick();
        }

        // Posting to descView defers DispatchRunnable code 5 to the main thread's queue, so it
        // runs after this view setup has finished.
        descView.post(new DispatchRunnable(this, 5));
    }

    /**
     * When collapsing, the text is capped at three lines with an end ellipsis and the icon is
     * pinned to the area's bottom. When expanding, the cap is lifted and the icon is placed under
     * tv_desc. Anchors 3 and 4 are ConstraintSet.TOP and BOTTOM.
     */
    public final void toggleDescription() {
        ConstraintSet constraintSet = new ConstraintSet();
        if (isDescExpanded) {
            descView.setMaxLines(3);
            descView.setEllipsize(TextUtils.TruncateAt.END);
            angleIcon.setImageResource(R.drawable.dr_icon_drama_details_angle_down);
            // Cloning copies the area's current constraints, so only the icon's vertical anchor
            // changes.
            constraintSet.clone(descriptionArea);
            // The opposite anchor is cleared first so the icon is never held by top and bottom at
            // once.
            constraintSet.clear(R.id.iv_angle, 3);
            constraintSet.connect(R.id.iv_angle, 4, R.id.cl_description_area, 4);
        } else {
            descView.setMaxLines(Integer.MAX_VALUE);
            descView.setEllipsize(null);
            angleIcon.setImageResource(R.drawable.dr_icon_drama_details_angle_up);
            constraintSet.clone(descriptionArea);
            constraintSet.clear(R.id.iv_angle, 4);
            constraintSet.connect(R.id.iv_angle, 3, R.id.tv_desc, 4);
        }
        constraintSet.applyTo(descriptionArea);
        // The flag is flipped only after the layout is applied, because the branch above must read
        // the old state.
        isDescExpanded = !isDescExpanded;
    }
}

/*
 * Drives one RecyclerView in one of several fixed modes chosen by viewType at construction:
 * full-page episode players (0), episode number rows (1), two ranking pages (2), three kinds of
 * play-speed rows (3 to 5), category filter rows (6), drama cover cards (7), and ranking title
 * rows for any other value. Every row in one adapter shares the same mode, so onCreateViewHolder,
 * onBindViewHolder, getItemCount and the attach and recycle hooks all switch on that one field
 * instead of per-position view types. The meaning of host, items and secondaryItems depends on the
 * mode, and each branch casts them to what it expects, so callers must fill them with matching
 * types. In mode 0, items tracks the player holders that were created and not yet recycled, and
 * the attach and recycle hooks tie those holders to the playing activity's pending ad target and
 * preload state.
 */
package app.dispatch4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrazo.activities.DramaPlayActivity;
import com.welvelix.common.ui.view.AspectRatioImageView;

import app.feedback.MultiClickListener;
import app.drama.player.DramaPlayerView;
import app.misc.ConstantsProvider;
import app.misc.DimensionUtils;
import app.notification.ColorResources;
import app.ixdatra.adapter.CategoryViewHolder2;
import app.ixdatra.adapter.OnPositionSelectListener;
import app.ixdatra.adapter.ProfileViewHolder;
import app.ixdatra.adapter.SelectableItemClickListener;
import app.ixdatra.adapter.TextItemViewHolder;
import app.ixdatra.ui.HorizontalListViewHolder;
import app.ixdatra.ui.LottieViewHolder;
import app.ixdatra.ui.RankingAdapter;
import app.ixdatra.ui.SpeedItemViewHolder;
import app.ixdatra.ui.SpeedOptionViewHolder;
import app.ixdatra.ui.SpeedSelectViewHolder;
import app.ui.thumbnail.CoreUiUtils;
import app.model.CategoryFilterItem;
import app.model.DramaItem;
import model.TitleItem;
import pending.PendingTarget;
import resources.DrawableUtils;
import state.CounterState;
import state.Dimensions;
import state.FloatState;
import state.TextState;
import views.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import one.drama.shorts.R;

/**
 * Extends the raw RecyclerView.Adapter, so each bind and hook casts the holder to the class that
 * its create branch returned for the same mode.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {

    // Selects which kind of list this adapter shows.
    public final int viewType;
    /**
     * The DramaItem whose episodes are paged in mode 0, and the Context used for colours,
     * drawables and strings in every other mode.
     */
    public final Object host;
    /**
     * Row models for the current mode, null until a caller assigns them, except in mode 0, where
     * it is the list of live player holders.
     */
    public List items;
    /**
     * The DramaPlayActivity in mode 0, the second ranking list in mode 2 and an optional
     * OnPositionSelectListener in mode 6; no other mode reads it.
     */
    public Object secondaryItems;

    /**
     * Leaves items and secondaryItems null; the caller assigns them afterwards to match the chosen
     * mode.
     */
    public MultiTypeAdapter(Context host, int viewType) {
        super();
        this.viewType = viewType;
        this.host = host;
    }

    /**
     * Builds the mode-0 pager: the episode count comes from dramaItem, the activity is kept for
     * the attach and recycle hooks, and items starts empty because it fills with holders as
     * onCreateViewHolder makes them.
     */
    public MultiTypeAdapter(DramaPlayActivity activity, DramaItem dramaItem) {
        super();
        viewType = 0;
        secondaryItems = activity;
        items = new ArrayList();
        host = dramaItem;
    }

    // Marks only the item at the given position as selected.
    public void selectItem(int cellId) {
        List categoryId = items;
        // An out-of-range position or a null list leaves every flag unchanged and skips the
        // refresh, e.g. cellId 3 on a 3-item list does nothing.
        if (categoryId != null && cellId >= 0 && cellId < categoryId.size()) {
            categoryId = items;
            if (categoryId != null) {
                // All flags are cleared first, so exactly one item ends up selected even if
                // several were set before; items must hold CategoryFilterItem models, as in mode
                // 6.
                for (Object item : categoryId) {
                    ((CategoryFilterItem) item).selected = false;
                }

                ((CategoryFilterItem) items.get(cellId)).selected = true;
                // A full refresh is used because the previously selected row changes style too,
                // not only the row at cellId.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Modes other than 0 and 2 report 0 rows while items is null.
        int size = 0;
        switch (viewType) {
            case 0: {
                // At least one page is reported even when the drama has 0 or fewer episodes, so
                // the pager still has one player page.
                size = Math.max(1, ((DramaItem) host).getTotalEpisodes());
                break;
            }
            case 2: {
                // Two ranking pages appear only when both lists are non-empty; otherwise there is
                // one page, which binds as position 0 and so shows items, e.g. 5 trending items
                // and an empty second list give 1 page.
                if (items != null && secondaryItems != null && !items.isEmpty() && !((List) secondaryItems).isEmpty()) {
                    size = 2;
                    break;
                }

                size = 1;
                break;
            }
            case 1: {
                if (this.items != null) {
                    size = items.size();
                }

                break;
            }
            case 7: {
                if (this.items != null) {
                    size = items.size();
                }

                break;
            }
            case 3:
            case 4:
            case 5:
            case 6: {
                if (this.items != null) {
                    size = items.size();
                }

                break;
            }
            default: {
                if (this.items != null) {
                    size = items.size();
                }

                break;
            }
        }

        return size;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                PlayerViewHolder playerHolder = (PlayerViewHolder) holder;
                DramaItem dramaItem = (DramaItem) host;
                // Stored 1-based, so adapter position 0 is episode 1; the attach hook compares it
                // with the pending ad target's episode and the recycle hook compares it with the
                // activity's preload target.
                playerHolder.position = position + 1;
                // The cover URL is kept on the holder so onViewRecycled can reset the player to
                // the same thumbnail.
                String coverUrl = playerHolder.title = dramaItem.getCoverUrl();
                // Each bind resets the reused player view to this drama's cover thumbnail.
                playerHolder.player.resetWithThumbnail(coverUrl);
                break;
            }
            case 1: {
                LottieViewHolder episodeHolder = (LottieViewHolder) holder;
                Context context = (Context) host;

                CounterState episode = (CounterState) items.get(position);
                TextView numberText = episodeHolder.title;
                ImageView lockIcon = episodeHolder.icon;
                View lottieView = episodeHolder.lottieView;

                numberText.setText(String.valueOf(episode.count));

                // Both branches set visibility, tint and text colour because holders are reused; a
                // row that was playing would otherwise keep its highlight when bound to another
                // episode.
                if (episode.enabled) {
                    lottieView.setVisibility(View.VISIBLE);
                    episodeHolder.itemView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.bg_episode_playing)));
                    numberText.setTextColor(context.getColor(R.color.primary_color));
                } else {
                    lottieView.setVisibility(View.GONE);
                    episodeHolder.itemView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.bg_episode_normal)));
                    numberText.setTextColor(context.getColor(R.color.text_common_color_first));
                }

                // The lock icon is hidden on every bind, whatever the episode's state.
                lockIcon.setVisibility(View.GONE);
                // A new listener is made on every bind, so the click carries the episode this row
                // shows now, not one from an earlier bind.
                episodeHolder.itemView.setOnClickListener(new MultiClickListener(9, this, episode));
                break;
            }
            case 2: {
                HorizontalListViewHolder rankingHolder = (HorizontalListViewHolder) holder;
                RecyclerView recyclerView = rankingHolder.recyclerView;
                View container = rankingHolder.container;
                TextView titleView = rankingHolder.title;
                Context context = (Context) host;

                // The inner list gets a fresh layout manager and RankingAdapter on every bind, and
                // position == 0 tells that adapter which of the two pages it serves.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                RankingAdapter rankingAdapter = new RankingAdapter(context, position == 0);

                rankingHolder.recyclerView.setAdapter(rankingAdapter);
                // Start and end gradient colours for each page's title, passed to gradientText in
                // start-then-end order.
                String trendingEndColor = "#FF796D";
                String trendingStartColor = "#FF124B";
                String topRatedEndColor = "#FF7F23";
                String topRatedStartColor = "#FF3E12";

                if (position == 0) {
                    container.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_rankings_most_trending));

                    String title = context.getString(R.string.most_trending);

                    // The title size is 16sp converted to a pixel count before it goes to
                    // gradientText.
                    int textSize = DimensionUtils.spToPx(16f);
                    titleView.setText(ConstantsProvider.gradientText(textSize, title, trendingStartColor, trendingEndColor));

                    titleView.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_rankings_title_most_trending));
                    // Page 0 shows items and page 1 shows secondaryItems; the list is assigned
                    // after the adapter is attached, so notifyDataSetChanged makes the inner list
                    // redraw with it.
                    rankingAdapter.items = items;
                    rankingAdapter.notifyDataSetChanged();

                    break;
                }

                if (position == 1) {
                    container.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_rankings_top_rated));

                    String title = context.getString(R.string.top_rated);

                    int textSize = DimensionUtils.spToPx(16f);
                    titleView.setText(ConstantsProvider.gradientText(textSize, title, topRatedStartColor, topRatedEndColor));

                    titleView.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_rankings_title_top_rated));
                    rankingAdapter.items = (List) secondaryItems;
                    rankingAdapter.notifyDataSetChanged();
                }

                break;
            }
            case 3: {
                SpeedItemViewHolder speedHolder = (SpeedItemViewHolder) holder;
                Context context = (Context) host;

                Dimensions option = (Dimensions) items.get(position);

                TextView speedText = speedHolder.speedText;
                // In mode 3 the label is the option's width and the highlight follows its visible
                // flag; modes 4 and 5 use the same two styles with other model types.
                speedText.setText(option.width);

                if (option.visible) {
                    Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                    speedText.setTypeface(typeface);
                    speedText.setTextColor(context.getColor(R.color.primary_color));
                    speedHolder.itemView.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_item_play_speed_h));
                } else {
                    // A null typeface returns the text to the default font and clears the medium
                    // weight that a reused row may carry.
                    Typeface typeface = null;
                    speedText.setTypeface(typeface);
                    speedText.setTextColor(context.getColor(R.color.text_common_color_first));
                    speedHolder.itemView.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_item_play_speed));
                }

                break;
            }
            case 4: {
                SpeedSelectViewHolder speedHolder = (SpeedSelectViewHolder) holder;
                Context context = (Context) host;
                FloatState speed = (FloatState) items.get(position);

                // The label is the float followed by X, e.g. a value of 1.5 gives 1.5X and 1 gives
                // 1.0X.
                String label = speed.value + "X";
                TextView speedText = speedHolder.speedText;
                speedText.setText(label);

                if (speed.enabled) {
                    Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                    speedText.setTypeface(typeface);
                    speedText.setTextColor(context.getColor(R.color.primary_color));
                    speedHolder.itemView.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_item_play_speed_h));
                } else {
                    Typeface typeface = null;
                    speedText.setTypeface(typeface);
                    speedText.setTextColor(context.getColor(R.color.text_common_color_first));
                    speedHolder.itemView.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_item_play_speed));
                }

                break;
            }
            case 5: {
                SpeedOptionViewHolder speedHolder = (SpeedOptionViewHolder) holder;
                Context context = (Context) host;
                TextState option = (TextState) items.get(position);

                TextView speedText = speedHolder.speedText;
                speedText.setText(option.text);

                // Mode 5 reads its label and highlight from the TextState's text and enabled
                // fields.
                if (option.enabled) {
                    Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                    speedText.setTypeface(typeface);
                    speedText.setTextColor(context.getColor(R.color.primary_color));
                    speedHolder.itemView.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_item_play_speed_h));
                } else {
                    Typeface typeface = null;
                    speedText.setTypeface(typeface);
                    speedText.setTextColor(context.getColor(R.color.text_common_color_first));
                    speedHolder.itemView.setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_item_play_speed));
                }

                break;
            }
            case 6: {
                TextItemViewHolder categoryHolder = (TextItemViewHolder) holder;
                CategoryFilterItem category = (CategoryFilterItem) items.get(position);
                TextView textView = categoryHolder.textView;

                // Selected rows get a tinted background, primary text and bold weight; others get
                // the category background, secondary text and normal weight. Both branches set all
                // three because rows are reused.
                if (category.selected) {
                    Context context = (Context) host;
                    textView.setBackgroundTintList(ColorResources.getColorStateList(context, R.color.primary_color_opacity_16));
                    textView.setTextColor(context.getColor(R.color.primary_color));
                    textView.setTypeface(null, Typeface.BOLD);
                } else {
                    Context context = (Context) host;
                    textView.setBackgroundTintList(ColorResources.getColorStateList(context, R.color.bg_category));
                    textView.setTextColor(context.getColor(R.color.text_common_color_second));
                    textView.setTypeface(null, Typeface.NORMAL);
                }

                Context context = (Context) host;
                // The model's own label is set first, then replaced by the listener's title when a
                // listener is set and returns non-null, so a null title keeps the default label.
                String label = category.getLabel(context);
                textView.setText(label);

                OnPositionSelectListener listener = (OnPositionSelectListener) secondaryItems;

                if (listener != null) {
                    String title = listener.getTitle(category);

                    if (title != null) {
                        textView.setText(title);
                    }
                }

                // The listener is created on each bind with the category and its position, so a
                // click refers to the item this row shows now.
                SelectableItemClickListener clickListener = new SelectableItemClickListener(this, category, position);

                textView.setOnClickListener(clickListener);
                textView.invalidate();
                break;
            }
            case 7: {
                ProfileViewHolder dramaHolder = (ProfileViewHolder) holder;
                DramaItem dramaItem = (DramaItem) items.get(position);

                View cardLayout = dramaHolder.cardLayout;

                View badgeIconView = dramaHolder.badgeIconView;

                View badgeView = dramaHolder.badgeView;
                ViewGroup.LayoutParams layoutParams = cardLayout.getLayoutParams();

                // Every card is forced to 90dp wide, overriding the wrap-content width given to
                // the row when it was created.
                layoutParams.width = DimensionUtils.dpToPx(90f);

                TextView titleText = dramaHolder.titleText;
                // The title view stays hidden even though its text is set further down.
                titleText.setVisibility(View.GONE);

                dramaHolder.infoLayout.setPadding(0, DimensionUtils.dpToPx(5f), 0, 0);

                AspectRatioImageView coverImage = dramaHolder.coverImage;
                CoreUiUtils.setAspectRatio(coverImage, 2);
                Context context = (Context) host;
                CoreUiUtils.loadThumbnail(context, coverImage, dramaItem);

                int episodes = dramaItem.updatedEpisodes;

                // An updatedEpisodes value of -1 falls back to the drama's total and 0 is shown as
                // 1; any other value is shown as it is. For example, -1 with 60 total episodes
                // shows 60.
                if (episodes == -1) {
                    episodes = dramaItem.getTotalEpisodes();
                } else if (episodes == 0) {
                    episodes = 1;
                }

                titleText.setText(dramaItem.getTitle());
                dramaHolder.episodesText.setText(context.getString(R.string.episodes_count, Integer.valueOf(episodes)));

                // The badge and its icon are shown or hidden together on every bind, so a reused
                // card never keeps another drama's badge.
                if (dramaItem.showsBadge()) {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeIconView.setVisibility(View.VISIBLE);

                    break;
                }

                badgeView.setVisibility(View.GONE);
                badgeIconView.setVisibility(View.GONE);
                break;
            }
            default: {

                CategoryViewHolder2 titleHolder = (CategoryViewHolder2) holder;
                TitleItem titleItem = (TitleItem) items.get(position);
                TextView titleText = titleHolder.titleText;

                Context context = (Context) host;

                // titleRes is a string resource id resolved through host, so it must name an
                // existing string or getString throws.
                int titleRes = titleItem.titleRes;
                String title = context.getString(titleRes);
                titleText.setText(title);

                // Selected titles get their own background tint and others get the white_opacity_8
                // tint; both cases are set because rows are reused.
                if (titleItem.selected) {
                    titleText.setBackgroundTintList(ColorResources.getColorStateList(context, R.color.bg_rankings_title_selected));
                } else {
                    titleText.setBackgroundTintList(ColorResources.getColorStateList(context, R.color.white_opacity_8));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Switches on the adapter-wide mode, not on the viewType parameter, because every row in
        // one adapter shares a layout.
        switch (this.viewType) {
            case 0: {

                // Mode 0 builds the player view in code instead of inflating a layout, and hides
                // the progress info while the seek bar shows.
                DramaPlayerView playerView = new DramaPlayerView(viewGroup.getContext());
                playerView.setProgressInfoVisibleWhenSeekBarShown(false);

                // -1 is MATCH_PARENT for width and height, so each player fills the whole
                // RecyclerView as one page.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    -1,
                    -1);
                playerView.setLayoutParams(layoutParams);
                PlayerViewHolder holder = new PlayerViewHolder(playerView);

                // Each new holder is added to items, and onViewRecycled removes it, so items lists
                // the player holders created and not yet recycled.
                items.add(holder);
                return holder;
            }

            case 1: {
                int layoutRes = R.layout.dr_item_single_episode;

                View view = ViewInflater.inflate(viewGroup, layoutRes, viewGroup, false);

                LottieViewHolder holder = new LottieViewHolder(view);

                // The row's views are looked up once here, so each bind reads holder fields
                // instead of searching the view tree.
                int viewId = R.id.tv_episode_number;
                holder.title = view.findViewById(viewId);

                viewId = R.id.lottie_view;
                holder.lottieView = view.findViewById(viewId);

                viewId = R.id.iv_locked;
                holder.icon = view.findViewById(viewId);

                return holder;
            }
            case 2: {
                int layoutRes = R.layout.dr_item_rankings_vp2;
                View view = ViewInflater.inflate(viewGroup, layoutRes, viewGroup, false);

                HorizontalListViewHolder holder = new HorizontalListViewHolder(view);

                int viewId = R.id.ll_root;
                holder.container = view.findViewById(viewId);

                viewId = R.id.tv_title;
                holder.title = view.findViewById(viewId);

                viewId = R.id.rv_rankings;
                holder.recyclerView = view.findViewById(viewId);

                return holder;
            }
            case 3: {
                // Modes 3, 4 and 5 inflate the same row layout and differ only in holder class and
                // in the model type their bind reads.
                int layoutRes = R.layout.item_play_speed;

                View view = ViewInflater.inflate(viewGroup, layoutRes, viewGroup, false);
                SpeedItemViewHolder holder = new SpeedItemViewHolder(this, view);

                return holder;
            }
            case 4: {
                int layoutRes = R.layout.item_play_speed;

                View view = ViewInflater.inflate(viewGroup, layoutRes, viewGroup, false);
                SpeedSelectViewHolder holder = new SpeedSelectViewHolder(this, view);

                return holder;
            }
            case 5: {
                int layoutRes = R.layout.item_play_speed;

                View view = ViewInflater.inflate(viewGroup, layoutRes, viewGroup, false);
                SpeedOptionViewHolder holder = new SpeedOptionViewHolder(this, view);

                return holder;
            }
            case 6: {
                int layoutRes = R.layout.item_drama_group;

                View view = ViewInflater.inflate(viewGroup, layoutRes, viewGroup, false);

                TextItemViewHolder holder = new TextItemViewHolder(view);

                int viewId = R.id.tv_name;
                holder.textView = view.findViewById(viewId);

                return holder;
            }
            case 7: {
                int layoutRes = R.layout.item_telterel_grid;

                View view = ViewInflater.inflate(viewGroup, layoutRes, viewGroup, false);
                // If the inflated row has layout params, its width becomes -2 (WRAP_CONTENT);
                // onBindViewHolder then fixes the inner card at 90dp.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                if (layoutParams != null) {
                    int wrapContent = -2;
                    layoutParams.width = wrapContent;
                }

                ProfileViewHolder holder = new ProfileViewHolder(this, view);

                return holder;
            }
            default: {
                int layoutRes = R.layout.item_telterel_rankings_title;
                View view = ViewInflater.inflate(viewGroup, layoutRes, viewGroup, false);
                // Any mode not handled above uses the rankings title row.
                return new CategoryViewHolder2(this, view);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.viewType) {
            case 0: {

                DramaPlayActivity activity = (DramaPlayActivity) secondaryItems;
                PlayerViewHolder holder = (PlayerViewHolder) viewHolder;
                super.onViewAttachedToWindow(holder);

                PendingTarget pendingTarget = activity.pendingAdTarget;
                // The task is posted only when a pending ad target exists, names this holder's
                // episode and is still the activity's current target. For example, a target for
                // episode 3 fires when the holder at adapter position 2 attaches.
                if (pendingTarget != null && pendingTarget.episode == holder.position && activity.isPendingTargetCurrent(pendingTarget)) {
                    app.dispatch2.DispatchTask scopedTask = new app.dispatch2.DispatchTask(activity, pendingTarget, holder, 21);
                    // Posting to the main handler runs the task after this attach callback returns
                    // instead of inside it.
                    activity.mainHandler.post(scopedTask);
                }

                return;

            }
            default:
                super.onViewAttachedToWindow(viewHolder);
        }
        return;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.viewType) {
            case 0: {
                PlayerViewHolder holder = (PlayerViewHolder) viewHolder;

                DramaPlayActivity activity = (DramaPlayActivity) secondaryItems;

                // Preload cancellation happens only when a preload session exists and the recycled
                // holder is the preload target episode; the string is passed as the reason.
                if (activity.preloadSession != null) {
                    if (holder.position == activity.preloadTarget) {
                        String textValue = "target_holder_recycled";
                        activity.cancelVisualPreload(textValue);
                    }
                }

                String title = holder.title;
                // The player is reset to the cover URL saved at bind time, and the holder is
                // dropped from items before super, so items keeps only holders still in use.
                holder.player.resetWithThumbnail(title);
                items.remove(holder);
                super.onViewRecycled(holder);
                return;
            }
            default:
                super.onViewRecycled(viewHolder);
        }
        return;
    }
}

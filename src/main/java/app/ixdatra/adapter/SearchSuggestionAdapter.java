/*
 * Builds the search screen's suggestions as one flat RecyclerView made of sections. An optional
 * recent-searches header and chip row come first, then trending drama cards with ranks, then
 * categories and new dramas. Positions are never stored: each method recomputes the header
 * positions from hasRecentSearches and the sizes of suggestions and categories. Changing those
 * without a data-set notification therefore leaves RecyclerView with stale positions.
 * getItemViewType maps positions to holder types, onBindViewHolder dispatches on the holder class,
 * and taps go to listener objects or to the search activity held by clickListener.
 */
package app.ixdatra.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core7.ConfigPrefs;
import app.drama.ui.SwitchClickListener;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.misc.DimensionUtils;
import app.model.Actor;
import app.model.DramaItem;
import app.notification.ColorResources;
import app.render.NodeHolder;
import app.ui.thumbnail.CoreUiUtils;
import app.view.ViewInflater;
import com.telterel.core.ui.activity.DramaSearchActivity;
import com.welvelix.common.ui.view.AspectRatioImageView;
import player.ui.OptionClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import one.drama.shorts.R;

public final class SearchSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final AppLogger2 LOG = new AppLogger2("SearchSuggestionAdapter");
    public final DramaSearchActivity activity;
    /**
     * A value of 1 selects the grid card layout with a full-width cover; any other value selects
     * the list layout with a 72dp cover.
     */
    public final int gridMode;
    /**
     * Starts as six nulls so the trending section has rows before data arrives; loaded entries are
     * DramaItem.
     */
    public List suggestions;
    /**
     * While true, trending positions use view type 5, the loading placeholder, instead of drama
     * cards.
     */
    public boolean showCategories;
    public final ArrayList newDramas;
    public final ArrayList categories;
    /**
     * Set once in the constructor from the stored search string; when true it adds the
     * recent-searches header and chip row at the top.
     */
    public boolean hasRecentSearches;
    /**
     * Its target is cast to DramaSearchActivity when a category row is tapped.
     */
    public NodeHolder clickListener;
    /**
     * When true, each recent-search chip shows its delete icon.
     */
    public boolean isDeleteMode = false;

    public SearchSuggestionAdapter(DramaSearchActivity activity, int gridMode) {
        this.gridMode = gridMode;
        suggestions = new ArrayList<>();
        showCategories = true;
        // The six placeholders, together with showCategories set to true, make the trending
        // section first render as six loading rows.
        for (int i = 0; i < 6; ++i) {
            suggestions.add(null);
        }
        newDramas = new ArrayList<>();
        categories = new ArrayList<>();
        this.activity = activity;
        SharedPreferences preferences = activity.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        // A missing or empty search_str_concat value means there are no recent searches; the
        // preferences object is null-checked before it is read.
        String searchHistory = preferences != null ? preferences.getString("search_str_concat", null) : null;
        hasRecentSearches = searchHistory != null && !searchHistory.isEmpty();
    }

    /**
     * Headers sit at 0, at the trending header (2 with recent searches, else 0), just after the
     * trending rows and just after the categories. With recent searches, six suggestions and four
     * categories, that gives 0, 2, 9 and 14.
     */
    public boolean isHeaderPosition(int position) {
        int trendingSearchesHeaderPos = hasRecentSearches ? 2 : 0;
        int categoriesHeaderPos = trendingSearchesHeaderPos + suggestions.size() + 1;
        int newDramasHeaderPos = categoriesHeaderPos + categories.size() + 1;
        return position == 0 || position == trendingSearchesHeaderPos
                || position == categoriesHeaderPos || position == newDramasHeaderPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a header, 2 the recent-search chips, 3 a drama card, 4 a category row and 5 a
        // loading placeholder; any other type falls back to a category row.
        switch (viewType) {
            case 4:
                View titleView = ViewInflater.inflate(parent, R.layout.dr_item_search_category, parent, false);
                return new EmptyViewHolder(titleView);
            case 1:
                ExpandableViewHolder viewHolder = new ExpandableViewHolder(
                        ViewInflater.inflate(parent, R.layout.item_search_title, parent, false));
                viewHolder.titleView = viewHolder.itemView.findViewById(R.id.tv_title);
                viewHolder.iconView = viewHolder.itemView.findViewById(R.id.iv_inline_button);
                // The double-confirm delete area is hidden on every header bind; the icon and the
                // two text views receive the listeners set for the recent-searches header.
                viewHolder.expandArea = viewHolder.itemView.findViewById(R.id.ll_double_confirm_delete);
                viewHolder.subtitleView = viewHolder.itemView.findViewById(R.id.tv_clear_all);
                viewHolder.timeView = viewHolder.itemView.findViewById(R.id.tv_done_delete);
                return viewHolder;
            case 2:
                View tagsView = ViewInflater.inflate(parent, R.layout.dr_item_search_recent_searches, parent, false);
                TagsViewHolder tagsViewHolder = new TagsViewHolder(tagsView);
                tagsViewHolder.tagContainer = tagsView.findViewById(R.id.fbl_container);
                return tagsViewHolder;
            case 3:
                View cardView;
                // gridMode picks the card layout; the same ids are looked up in either one, and a
                // view missing from the layout yields null.
                if (gridMode == 1) {
                    cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dr_item_hot_search_grid, parent, false);
                } else {
                    cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dr_item_hot_search_list, parent, false);
                }
                VideoCardViewHolder cardHolder = new VideoCardViewHolder(cardView);
                cardHolder.container = cardView.findViewById(R.id.ll_category_container);
                cardHolder.cover = cardView.findViewById(R.id.iv_thumbnail);
                cardHolder.titleView = cardView.findViewById(R.id.tv_title);
                cardHolder.subtitleView = cardView.findViewById(R.id.tv_no);
                cardHolder.metaView = cardView.findViewById(R.id.tv_dubbed);
                return cardHolder;
            case 5:
                View loading = ViewInflater.inflate(parent, R.layout.dr_item_hot_search_loading, parent, false);
                return new LoadingViewHolder(loading);
            default:
                View titleView1 = ViewInflater.inflate(parent, R.layout.dr_item_search_category, parent, false);
                return new EmptyViewHolder(titleView1);
        }
    }


    @Override
    public int getItemCount() {
        // 3 covers the recent-searches header, the chip row and the trending header; without
        // recent searches only the trending header counts. For example, with recent searches, six
        // suggestions, four categories and n new dramas: 3 + 5 + 6 + n.
        int count = hasRecentSearches ? 3 : 1;
        // The categories come under their header, counted only when there are categories.
        count += categories.isEmpty() ? 0 : categories.size() + 1;
        count += suggestions.size();
        count += newDramas.size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int trendingSearchesHeaderPos = hasRecentSearches ? 2 : 0;
        int categoriesHeaderPos = trendingSearchesHeaderPos + suggestions.size() + 1;
        int newDramasHeaderPos = categoriesHeaderPos + categories.size() + 1;
        // Headers are checked first; the other sections are open ranges between headers. Without
        // recent searches the trending header is 0, so the chip-row range is empty and no type 2
        // row exists.
        if (isHeaderPosition(position)) {
            return 1;
        } else if (position > 0 && position < trendingSearchesHeaderPos) {
            return 2;
        } else if (position > trendingSearchesHeaderPos && position < categoriesHeaderPos) {
            return showCategories ? 5 : 3;
        } else if (position > categoriesHeaderPos && position < newDramasHeaderPos) {
            return 4;
        } else {
            // Rows past the category section, the new dramas, use the card type.
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int trendingSearchesHeaderPos = hasRecentSearches ? 2 : 0;
        int categoriesHeaderPos = trendingSearchesHeaderPos + suggestions.size() + 1;
        // Every header branch resets the icon and the expand area, because one holder can be
        // reused at any header position.
        if (holder instanceof ExpandableViewHolder) {
            ExpandableViewHolder headerHolder = (ExpandableViewHolder) holder;
            TextView titleView = headerHolder.titleView;
            View expandArea = headerHolder.expandArea;
            ImageView iconView = headerHolder.iconView;
            // Only the recent-searches header gets listeners: the icon and the done view toggle
            // this holder with modes 0 and 1, and the clear-all view uses SwitchClickListener with
            // 24.
            if (hasRecentSearches && position == 0) {
                iconView.setVisibility(View.VISIBLE);
                expandArea.setVisibility(View.GONE);
                iconView.setOnClickListener(new ToggleClickListener(this, headerHolder, 0));
                headerHolder.subtitleView.setOnClickListener(new SwitchClickListener(this, 24));
                headerHolder.timeView.setOnClickListener(new ToggleClickListener(this, headerHolder, 1));
                titleView.setText(R.string.dr_recent_searches);
            } else if (position == trendingSearchesHeaderPos) {
                expandArea.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
                titleView.setText(R.string.dr_trending_searches);
            } else if (position == categoriesHeaderPos) {
                expandArea.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
                titleView.setText(R.string.dr_category_list);
            } else {
                expandArea.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
                titleView.setText(R.string.dr_new_drama_list);
            }
        } else if (holder instanceof TagsViewHolder) {
            TagsViewHolder tagsViewHolder = (TagsViewHolder) holder;
            ViewGroup tagContainer = tagsViewHolder.tagContainer;
            // Chips are rebuilt from preferences on every bind, so chips from an earlier bind are
            // removed first.
            tagContainer.removeAllViews();
            String searchStr = ConfigPrefs.getSearchString(this.activity);
            // Entries are joined by the literal "|||", escaped here for the regex, and reversing
            // puts the last-stored entry first. Arrays.asList is fixed-size but allows this
            // in-place reverse.
            List searchList = Arrays.asList(searchStr.split("\\|\\|\\|"));
            Collections.reverse(searchList);
            Iterator iterator = searchList.iterator();
            while (iterator.hasNext()) {
                String searchText = (String) iterator.next();
                View chip = LayoutInflater.from(this.activity).inflate(R.layout.dr_item_recent_searches, tagContainer, false);
                TextView textView = chip.findViewById(R.id.tv_search_str);
                textView.setText(searchText);
                ImageView deleteImage = chip.findViewById(R.id.iv_search_delete);
                // The delete icon is shown, with a mode-0 listener, only in delete mode; the chip
                // itself always gets a mode-1 listener carrying its text.
                if (isDeleteMode) {
                    deleteImage.setVisibility(View.VISIBLE);
                    deleteImage.setOnClickListener(new SearchHistoryClickListener(this, searchText, 0));
                } else {
                    deleteImage.setVisibility(View.GONE);
                }
                chip.setOnClickListener(new SearchHistoryClickListener(this, searchText, 1));
                tagContainer.addView(chip);
            }
        } else if (holder instanceof VideoCardViewHolder) {
            // Card holders also appear in the new-dramas section, but only trending positions are
            // bound; the other cards keep their inflated content.
            if (!(position > trendingSearchesHeaderPos
                    && position < trendingSearchesHeaderPos + suggestions.size() + 1)) {
                LOG.debug("onBindViewHolder > not trending position");
                return;
            }
            VideoCardViewHolder cardHolder = (VideoCardViewHolder) holder;
            View metaTypeContainer = cardHolder.metaView;
            TextView titleView = cardHolder.titleView;
            AspectRatioImageView coverView = cardHolder.cover;
            ViewGroup categoryContainer = cardHolder.container;
            TextView subTitleView = cardHolder.subtitleView;
            // rank counts from 1 within the trending section, and index counts from 0 into
            // suggestions. With recent searches, position 3 gives rank 1 and index 0.
            int rank = position - trendingSearchesHeaderPos;
            int index = rank - 1;
            titleView.setBackgroundTintList(ColorResources.getColorStateList(this.activity, R.color.transparent));
            coverView.setBackgroundTintList(ColorResources.getColorStateList(this.activity, R.color.transparent));
            subTitleView.setVisibility(View.VISIBLE);
            if (categoryContainer != null) {
                // Tag chips are added only for a non-null entry: up to two chips, or fewer when
                // the item has fewer tags.
                if (suggestions.get(index) != null) {
                    List<Actor> tags = ((DramaItem) suggestions.get(index)).getTags();
                    categoryContainer.removeAllViews();
                    for (int i = 0; i < 2; ++i) {
                        if (i <= tags.size() - 1) {
                            View categoryChip = LayoutInflater.from(this.activity)
                                    .inflate(R.layout.dr_item_brief_search_result_category, categoryContainer, false);
                            TextView categoryText = categoryChip.findViewById(R.id.tv_category_str);
                            String category = CoreUiUtils.capitalizeFirst(tags.get(i).getName());
                            categoryText.setText(category);
                            categoryContainer.addView(categoryChip);
                        }
                    }
                }
                categoryContainer.setBackgroundTintList(ColorResources.getColorStateList(this.activity, R.color.transparent));
            }
            titleView.setText(((DramaItem) suggestions.get(index)).getTitle());
            // Ranks 1 to 3 get an 18sp gradient numeral, each with its own colour pair; lower
            // ranks show the plain number.
            if (rank == 1) {
                String text = String.valueOf(rank);
                CharSequence gradientText = CoreUiUtils.createGradientText(DimensionUtils.spToPx(18.0f), text, "#FF3C56", "#FFA1AA");
                subTitleView.setText(gradientText);
            } else if (rank == 2) {
                String text = String.valueOf(rank);
                CharSequence gradientText = CoreUiUtils.createGradientText(DimensionUtils.spToPx(18.0f), text, "#FE5C33", "#FFBA92");
                subTitleView.setText(gradientText);
            } else if (rank == 3) {
                String text = String.valueOf(rank);
                CharSequence gradientText = CoreUiUtils.createGradientText(DimensionUtils.spToPx(18.0f), text, "#FEBA33", "#FFEB92");
                subTitleView.setText(gradientText);
            } else {
                subTitleView.setText(String.valueOf(rank));
            }
            if (((DramaItem) suggestions.get(index)).isDubbed()) {
                metaTypeContainer.setVisibility(View.VISIBLE);
            } else {
                metaTypeContainer.setVisibility(View.GONE);
            }
            DramaItem item = (DramaItem) suggestions.get(index);
            ViewGroup.LayoutParams params = coverView.getLayoutParams();
            // Covers fill the parent width in grid mode and are 72dp wide in list mode; the
            // aspect-ratio mode is fixed at 2.
            params.width = this.gridMode == 1
                    ? ViewGroup.LayoutParams.MATCH_PARENT
                    : DimensionUtils.dpToPx(72.0f);
            int aspectRatio = 2;
            CoreUiUtils.setAspectRatio(coverView, aspectRatio);
            CoreUiUtils.loadThumbnail(this.activity, coverView, item);
            // The listener receives the suggestion index, not the adapter position.
            cardHolder.itemView.setOnClickListener(new OptionClickListener(this, index, 3));
        } else if (holder instanceof LoadingViewHolder) {
            LOG.debug("onBindViewHolder > suggestion loading view holder");
        } else if (holder instanceof EmptyViewHolder) {
            // The row's entry in categories is position - categoriesHeaderPos - 1, so with the
            // header at 9, position 10 shows entry 0. The row's root view is used directly as the
            // TextView.
            LOG.debug("onBindViewHolder > category view holder");
            // A category row shows its tag; a tap searches the catalogue's dramas of that tag.
            Actor tag = (Actor) categories.get(position - categoriesHeaderPos - 1);
            ((TextView) holder.itemView).setText(CoreUiUtils.capitalizeFirst(tag.getName()));
            // The lambda captures this bind's tag, so a recycled row searches its current tag. It
            // shows the result list and hides the suggestions before the search task runs on
            // ThreadPools.executor.
            holder.itemView.setOnClickListener(v -> {
                DramaSearchActivity searchActivity = (DramaSearchActivity) clickListener.target;
                searchActivity.keyword = tag.getName();
                searchActivity.rvSearchResult.setVisibility(View.VISIBLE);
                searchActivity.rvSearchSuggestion.setVisibility(View.GONE);
                ThreadPools.executor.execute(new androidx.fragment.app.f_2(searchActivity.presenterDelegate.S(), searchActivity, tag, false, 17));
            });
        }
    }
}

/*
 * Binds a ranked list of dramas into rows. Each row gets its 1-based rank, title, description, a
 * rank badge tint that differs for the first three rows, up to two name tags from the drama's
 * actor list, a view count in thousands unless the entry is an ad, and a thumbnail 84 dp wide.
 * Code outside the class sets items, which may be null. onCreateViewHolder inflates each row into
 * a RankingItemViewHolder, whose view fields onBindViewHolder fills.
 */
package app.ixdatra.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.AspectRatioImageView;

import java.util.List;

import one.drama.shorts.R;

import app.misc.DimensionUtils;
import app.model.Actor;
import app.model.DramaItem;
import app.model.RankingAdItem;
import app.model.RankingItem;
import app.model.RankingItemWithViews;
import app.notification.ColorResources;
import app.ui.thumbnail.CoreUiUtils;
import v2.ViewInflater;

public final class RankingAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final boolean showRanking;
    /**
     * Entries are RankingItem objects, and a null list counts as zero rows.
     */
    public List items;

    public RankingAdapter(Context context, boolean showRanking) {
        this.context = context;
        this.showRanking = showRanking;
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These casts assume every holder comes from onCreateViewHolder and every entry is a
        // RankingItem.
        RankingItemViewHolder itemHolder = (RankingItemViewHolder)holder;
        RankingItem item = (RankingItem) items.get(position);

        final TextView rankingNumber = itemHolder.rankingNumber;
        final View viewCountMask = itemHolder.viewCountMask;
        final ImageView viewCountIcon = itemHolder.viewCountIcon;
        final AspectRatioImageView thumbnail = itemHolder.thumbnail;
        final ViewGroup categoryContainer = itemHolder.categoryContainer;
        final TextView viewCount = itemHolder.viewCount;

        rankingNumber.setText(String.valueOf(position + 1));

        DramaItem drama = item.drama;

        itemHolder.descView.setText(drama.getDesc());
        itemHolder.titleView.setText(drama.getTitle());

        final Context context = this.context;
        // Positions 0, 1 and 2 each get their own tint; every later position shares
        // black_opacity_65.
        if (position == 0) {
            rankingNumber.setBackgroundTintList(ColorResources.getColorStateList(context, R.color.bg_trending_no1));
        }
        else if (position == 1) {
            rankingNumber.setBackgroundTintList(ColorResources.getColorStateList(context, R.color.bg_trending_no2));
        }
        else if (position == 2) {
            rankingNumber.setBackgroundTintList(ColorResources.getColorStateList(context, R.color.bg_trending_no3));
        }
        else {
            rankingNumber.setBackgroundTintList(ColorResources.getColorStateList(context, R.color.black_opacity_65));
        }

        // Ad entries hide the count, icon and mask. The else branch sets all three back to VISIBLE
        // because a recycled holder may still carry GONE from an ad row.
        if (item instanceof RankingAdItem) {
            viewCountIcon.setVisibility(View.GONE);
            viewCount.setVisibility(View.GONE);
            viewCountMask.setVisibility(View.GONE);
        }
        else {
            viewCountIcon.setVisibility(View.VISIBLE);
            viewCount.setVisibility(View.VISIBLE);
            viewCountMask.setVisibility(View.VISIBLE);
            // Integer division: 12345 views show "12" and 999 show "0".
            viewCount.setText(((RankingItemWithViews)item).viewCount / 1000 + "");
        }

        // Clearing first stops tags from a recycled row from piling up alongside the new ones.
        categoryContainer.removeAllViews();
        // at most the first two categories are shown
        int statValue;
        final int i = 0;
        for (statValue = i; statValue < 2; ++statValue) {
            // A drama with one actor gets one tag, and a drama with none gets no tags.
            if (statValue < drama.getActors().size()) {
                Actor actor = (Actor) drama.getActors().get(statValue);

                int resId = R.layout.dr_item_rankings_category;
                LayoutInflater factory = LayoutInflater.from(context);
                View categoryItem = factory.inflate(resId, categoryContainer, false);

                TextView categoryView = categoryItem.findViewById(R.id.tv_category_str);

                categoryView.setText(actor.getName());

                categoryContainer.addView(categoryItem);
            }
        }

        ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
        // The width is fixed at 84 dp converted to pixels before the aspect ratio is applied.
        layoutParams.width = DimensionUtils.dpToPx(84.0F);

        CoreUiUtils.setAspectRatio(thumbnail, 2);

        CoreUiUtils.loadThumbnail(context, thumbnail, drama);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches it
        // itself.
        View itemView = ViewInflater.inflate(parent, R.layout.dr_item_ranking_content, parent, false);
        return new RankingItemViewHolder(this, itemView);
    }
}

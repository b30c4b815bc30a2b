/*
 * Holds the views of one ranking row. The constructor looks each view up by id once, so
 * RankingAdapter.onBindViewHolder can set them without searching again. It keeps its adapter and
 * gives the whole row a ClickDispatcher with code 16 and this holder. findViewById returns null
 * for an id missing from the inflated layout, and binding would then fail on that field.
 */
package app.ixdatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.AspectRatioImageView;

import app.ui.click.ClickDispatcher;

import one.drama.shorts.R;

public final class RankingItemViewHolder extends RecyclerView.ViewHolder {

    public final RankingAdapter parent;

    public final AspectRatioImageView thumbnail;

    public final ImageView viewCountIcon;

    public final View viewCountMask;

    public final TextView rankingNumber;

    public final TextView viewCount;

    public final TextView titleView;

    public final TextView descView;

    public final LinearLayout categoryContainer;

    public RankingItemViewHolder(RankingAdapter parent, View itemView) {
        super(itemView);
        this.parent = parent;

        AspectRatioImageView thumbnail;
        ImageView viewCountIcon;
        View viewCountMask;
        TextView rankingNumber;
        TextView viewCount;
        TextView titleView;
        TextView descView;
        LinearLayout categoryContainer;

        thumbnail = itemView.findViewById(R.id.iv_thumbnail);
        viewCountIcon = itemView.findViewById(R.id.iv_view_count);
        viewCountMask = itemView.findViewById(R.id.view_count_mask);
        rankingNumber = itemView.findViewById(R.id.tv_ranking_number);
        viewCount = itemView.findViewById(R.id.tv_view_count);
        titleView = itemView.findViewById(R.id.tv_title);
        descView = itemView.findViewById(R.id.tv_desc);
        categoryContainer = itemView.findViewById(R.id.ll_category_container);

        this.thumbnail = thumbnail;
        this.viewCountIcon = viewCountIcon;
        this.viewCountMask = viewCountMask;
        this.rankingNumber = rankingNumber;
        this.viewCount = viewCount;
        this.titleView = titleView;
        this.descView = descView;
        this.categoryContainer = categoryContainer;

        // The listener is set once, at creation, and receives the holder rather than a fixed
        // position.
        itemView.setOnClickListener(new ClickDispatcher(this, 16));
    }
}

package app.ixdatra.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a rankings list.
 */
public final class RankingViewHolder extends RecyclerView.ViewHolder {
    public final RankingAdapter adapter;

    public RankingViewHolder(RankingAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}

/*
 * View references for one history row. HistoryAdapter.onCreateItemViewHolder fills them from
 * dr_item_history, and each bind reads them and attaches click listeners to the row and the delete
 * button.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.AspectRatioImageView;
import com.welvelix.common.ui.view.HorizontalProgressBar;

import app.recycler.BaseViewHolder;

public final class HistoryViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView episodesView;
    public HorizontalProgressBar progressBar;
    public TextView progressPercent;
    public ImageView deleteButton;
    public AspectRatioImageView thumbnail;

    public HistoryViewHolder(View itemView) {
        super(itemView);
    }
}

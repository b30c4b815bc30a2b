/*
 * Row holder with four text fields that the constructor leaves null; code outside this class
 * assigns them after creation.
 */
package app.ixdatra.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StatsViewHolder extends RecyclerView.ViewHolder {

    public TextView viewCountView;

    public TextView categoryView;

    public TextView titleView;

    public TextView rankView;

    public StatsViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds a row whose views are assigned by the caller; ToggleClickListener switches iconView and
 * expandArea between visible and gone.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandableViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout expandArea;
    public TextView titleView;
    public ImageView iconView;
    public TextView subtitleView;
    public TextView timeView;

    public ExpandableViewHolder(View view) {
        super(view);
    }
}

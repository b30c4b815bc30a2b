/*
 * Holds an icon, a title and a separator view, all assigned by the caller after the holder is
 * constructed.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView iconView;
    public View separator;

    public IconTextViewHolder(View view) {
        super(view);
    }
}

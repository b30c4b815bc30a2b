/*
 * Holds a thumbnail row's cover, duration, title, subtitle and play icon, all assigned by the
 * caller; it extends the shared base item holder.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.AspectRatioImageView;

import viewholders.BaseItemViewHolder;

public final class ThumbnailViewHolder extends BaseItemViewHolder {

    public AspectRatioImageView cover;
    public TextView durationView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView playIcon;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}

/*
 * Holds a video card's title, meta, subtitle, container and cover views, all assigned by the
 * caller after construction.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.AspectRatioImageView;

public final class VideoCardViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView metaView;
    public TextView subtitleView;
    public ViewGroup container;
    public AspectRatioImageView cover;

    public VideoCardViewHolder(View view) {
        super(view);
    }
}

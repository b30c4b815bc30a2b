/*
 * Wraps a VideoThumbnailView for RecommendAdapter's mode 0 rows. Its background is chosen once
 * from the adapter's placeholder resource id, and its callback goes to a DispatchListener with
 * code 15 and this holder.
 */
package app.ixdatra.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrazo.view.VideoThumbnailView;

import ads.max.DispatchListener;

import one.drama.shorts.R;

public final class VideoThumbnailViewHolder extends RecyclerView.ViewHolder {

    public final VideoThumbnailView thumbnail;

    public final RecommendAdapter adapter;

    public VideoThumbnailViewHolder(RecommendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        thumbnail = itemView.findViewById(R.id.video_thumbnail);

        // selectedValue is read only at creation, so changing it later does not restyle existing
        // holders. Any other id keeps the view's default background.
        final int placeholderResId = adapter.selectedValue;
        if (placeholderResId == R.drawable.dr_guess_you_like_thumbnail_placeholder) {
            thumbnail.setRootBackground(R.drawable.bg_item_exit_recommendation_light);
        }
        else if (placeholderResId == R.drawable.dr_exit_confirmation_thumbnail_placeholder) {
            thumbnail.setRootBackground(R.drawable.bg_item_exit_recommendation_dark);
        }

        thumbnail.setCallback(new DispatchListener(this, 15));
    }
}

/*
 * Callbacks from RecommendAdapter's mode 0 rows: onItemBind receives each thumbnail, its drama
 * (null when the list is empty) and the placeholder resource.
 */
package app.ixdatra.ui;

import com.telrazo.view.VideoThumbnailView;

import app.model.DramaItem;

public interface RecommendActionListener {

    void onItemBind(VideoThumbnailView item, DramaItem vm, int placeholderResId, int position);

    void onRetry();
}

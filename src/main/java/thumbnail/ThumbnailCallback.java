package thumbnail;

import com.telrazo.view.VideoThumbnailView;

import drama.DramaInfo;

/** Binds a drama to a thumbnail view at a position of a pager. */
public interface ThumbnailCallback {
    void onBindThumbnail(VideoThumbnailView view, DramaInfo drama, int index, int position);
}

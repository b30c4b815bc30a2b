package images;

import android.content.Context;
import android.widget.ImageView;

import app.model.DramaItem;
import app.ui.thumbnail.CoreUiUtils;

/** Drama cover helpers for list cards. */
public final class CoverImages {
    private CoverImages() {
    }

    /** Style 2 is a card cover: the image fills the card, cropped to it. */
    public static void setCoverStyle(ImageView view, int style) {
        view.setScaleType(style == 2 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public static void loadCover(Context context, ImageView view, DramaItem item) {
        CoreUiUtils.loadThumbnail(context, view, item);
    }
}

package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import imaging.ImageResource;

/**
 * A decoded bitmap resource wrapped as a BitmapDrawable for the given resources; the drawable is
 * made when asked for, and its size is the bitmap's.
 */
public final class BitmapDrawableResource extends ImageResource {
    public final Resources resources;
    public final ImageResource bitmapResource;

    public BitmapDrawableResource(Resources resources, ImageResource bitmapResource) {
        super(bitmapResource.image, bitmapResource.sizeBytes);
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    public BitmapDrawable get() {
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.image);
    }
}

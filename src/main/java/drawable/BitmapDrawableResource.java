package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A decoded bitmap wrapped as a BitmapDrawable for the given resources.
 */
public final class BitmapDrawableResource {
    public final Resources resources;
    public final Bitmap bitmap;

    public BitmapDrawableResource(Resources resources, Bitmap bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    public BitmapDrawable get() {
        return new BitmapDrawable(resources, bitmap);
    }
}

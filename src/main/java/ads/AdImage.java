package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

// An image of a native ad (icon or main image).
public class AdImage {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;

    public AdImage(Drawable drawable, Uri uri, double scale) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
    }

    public Drawable getDrawable() { return drawable; }

    public Uri getUri() { return uri; }

    public double getScale() { return scale; }
}

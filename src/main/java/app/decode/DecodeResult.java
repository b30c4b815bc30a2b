package app.decode;

import android.graphics.drawable.Drawable;

/** A decoded image and whether it may be smaller than its source (sampled). */
public final class DecodeResult {
    public final Drawable drawable;
    public final boolean isSampled;

    public DecodeResult(Drawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }
}

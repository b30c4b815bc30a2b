package decoding;

import android.graphics.drawable.Drawable;

/**
 * A decoded image and whether it was sampled down.
 */
public final class DecodeResult {
    public final Drawable drawable;
    public final boolean isSampled;

    public DecodeResult(Drawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }
}

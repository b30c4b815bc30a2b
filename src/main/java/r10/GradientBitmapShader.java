package r10;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;

/** A bitmap shader over a pre-rendered four-corner gradient. */
public final class GradientBitmapShader extends BitmapShader {
    public GradientBitmapShader(Bitmap bitmap, TileMode tileX, TileMode tileY) {
        super(bitmap, tileX, tileY);
    }
}

// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package bc;

import android.graphics.Bitmap;

/** A bitmap resource that goes back to its pool when released. */
public final class d_2 implements ub.z_2<Bitmap> {
    private final Bitmap bitmap;
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool;

    private d_2(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** A resource for the bitmap, or null for a null bitmap. */
    public static d_2 d(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        return bitmap == null ? null : new d_2(bitmap, pool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}

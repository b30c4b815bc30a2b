// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package bc;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hardware bitmap support: b_4 tells whether hardware bitmaps may be made, c(owner) whether this
 * decode may use one, d(bitmap) copies a bitmap into a hardware one.
 */
public final class q_2 {
    public static final AtomicBoolean b_4 = new AtomicBoolean(false);

    private q_2() {
    }

    public static boolean c(Object owner) {
        return b_4.get();
    }

    public static Bitmap d(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.HARDWARE, false);
    }
}

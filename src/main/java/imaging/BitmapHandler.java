package imaging;

import android.graphics.Bitmap;

/** Gets a loaded bitmap (null when loading failed). */
public abstract class BitmapHandler {
    public abstract void onBitmap(Bitmap bitmap);

    public static void handleBitmap(BitmapHandler handler, Bitmap bitmap) {
        handler.onBitmap(bitmap);
    }
}

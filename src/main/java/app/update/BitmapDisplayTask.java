/*
 * Main-thread step that puts a decoded banner bitmap into the update dialog's image view and makes
 * it visible; BitmapLoader posts it through a main-looper Handler after a successful decode.
 */
package app.update;

import android.graphics.Bitmap;
import android.view.View;

import app.playback.PlaybackComponent;

public final class BitmapDisplayTask implements Runnable {
    public final PlaybackComponent callback;
    public final Bitmap bitmap;
    public final int mode;

    public BitmapDisplayTask(PlaybackComponent callback, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The fragment is read back from callback.secondary, so the callback must carry an
        // UpdateDialogFragment there or this cast throws ClassCastException.
        UpdateDialogFragment fragment = (UpdateDialogFragment) callback.secondary;
        // Mode 0 (cached file) and any other mode (URL download) are handled identically.
        switch (mode) {
            case 0:
                // Skipped when isDetached() reports the fragment detached, so a closed dialog's
                // view is not updated.
                if (!fragment.isDetached()) {
                    fragment.imageView.setImageBitmap(bitmap);
                    fragment.imageView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (!fragment.isDetached()) {
                    fragment.imageView.setImageBitmap(bitmap);
                    fragment.imageView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}

/*
 * Background worker for the update dialog's banner: it decodes a bitmap from a local file or from
 * a URL stream and hands the result to the main thread. On success it posts a BitmapDisplayTask
 * carrying the bitmap; on a failed decode or an IOException it posts DispatchRunnable(callback,
 * 12) instead. It has to run off the main thread, because the URL branch does blocking network
 * I/O.
 */
package app.update;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import app.dispatch4.DispatchRunnable;
import app.misc.DimensionUtils;
import app.playback.PlaybackComponent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads the update banner from a cached file (mode 0) or from a URL (any other mode).
 */
public final class BitmapLoader implements Runnable {
    public final String source;
    public final PlaybackComponent callback;

    public final int mode;

    public BitmapLoader(String source, PlaybackComponent callback, int mode) {
        this.mode = mode;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // decodeFile returns null when the file is absent or cannot be decoded, which
                // routes to the failure runnable.
                Bitmap bitmap = BitmapFactory.decodeFile(source);
                if (bitmap != null) {
                    // A Handler on the main looper is used because views may only be touched on
                    // the main thread.
                    new Handler(Looper.getMainLooper()).post(new BitmapDisplayTask(callback, bitmap, 0));
                } else {
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(callback, 12));
                }
                break;
            default:
                // Declared outside the try so the finally block can close it; it is still null if
                // the URL cannot be opened.
                InputStream in = null;
                try {
                    in = new URL(source).openStream();
                    Bitmap logo = BitmapFactory.decodeStream(in);
                    if (logo != null) {
                        // The downloaded image is only displayed here, not written to the cache
                        // file path.
                        new Handler(Looper.getMainLooper()).post(new BitmapDisplayTask(callback, logo, 1));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(callback, 12));
                    }
                } catch (IOException e) {
                    UpdateController.logger.error(null, e);
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(callback, 12));
                } finally {
                    DimensionUtils.closeQuietly(in);
                }
                break;
        }
    }
}

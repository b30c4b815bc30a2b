/*
 * Clears Glide's caches in two phases: runInBackground wipes the disk cache off the main thread,
 * then onTaskDone clears the memory cache, bitmap pool and array pool.
 */
package app.listeners;

import android.content.Context;
import android.os.Looper;

import ns.BackgroundTask;
import app.util.ArrayConstants;

import com.bumptech.glide.Glide;

public final class GlideCacheClearTask extends BackgroundTask {

    public final Context context;

    public GlideCacheClearTask(Context context) {
        // Keeping only the application context means the task holds no reference to the activity
        // that started it.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void onTaskDone(Object result) {
        Glide glide = Glide.get(context);
        ArrayConstants.checkThread();
        glide.clearMemory();
        glide.getBitmapPool().clearMemory();
        synchronized (glide.getArrayPool()) {
            glide.getArrayPool().clearMemory();
        }
    }

    @Override
    public final Object runInBackground(Object[] params) {
        Glide glide = Glide.get(context);
        // The disk clear is refused on the main thread, so a call from there fails fast with an
        // exception instead of clearing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();
        return null;
    }
}

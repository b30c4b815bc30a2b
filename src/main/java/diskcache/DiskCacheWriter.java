package diskcache;

import android.app.Activity;

/** Told how a bench ad's show went, for the scene and callback it was shown with. */
public class DiskCacheWriter {
    public final Activity activity;
    public final String scene;
    public final Object callback;
    public final Object controller;

    public DiskCacheWriter(Activity activity, String scene, Object callback, Object controller) {
        this.activity = activity;
        this.scene = scene;
        this.callback = callback;
        this.controller = controller;
    }
}

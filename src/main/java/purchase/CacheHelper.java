package purchase;

import android.app.Application;

import java.io.File;

/** The license manager's cache directory. */
public final class CacheHelper {
    public final File cacheDir;

    public CacheHelper(Application application) {
        this.cacheDir = new File(application.getCacheDir(), "license");
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}

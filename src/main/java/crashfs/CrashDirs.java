package crashfs;

import android.content.Context;

import java.io.File;

/**
 * The folder crash reports are kept in.
 */
public final class CrashDirs {
    private CrashDirs() {
    }

    public static File getRootDir(Context context) {
        File dir = new File(context.getFilesDir(), "crash_reports");
        dir.mkdirs();
        return dir;
    }
}

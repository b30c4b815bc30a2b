package files;

import java.io.File;
import java.io.FileFilter;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Deletes what the directory holds (the entries the filter accepts, or all when it is null),
     * and the directory itself when deleteSelf is set.
     */
    public static boolean clearDirectory(File dir, FileFilter filter, boolean deleteSelf) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] files = dir.listFiles(filter);
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    ok &= clearDirectory(file, null, true);
                } else {
                    ok &= file.delete();
                }
            }
        }
        if (deleteSelf) {
            ok &= dir.delete();
        }
        return ok;
    }
}

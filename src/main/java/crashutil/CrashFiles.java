package crashutil;

import java.io.File;

public final class CrashFiles {
    /** Deletes everything inside the directory, keeping the directory. */
    public static void cleanDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                cleanDirectory(file);
            }
            file.delete();
        }
    }
}

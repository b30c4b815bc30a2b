package tasks;

import java.io.File;

/** File housekeeping. */
public final class FileTasks {
    private FileTasks() {
    }

    /** The total size in bytes of the files under the folder. */
    public static long scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0L;
        }
        long total = 0L;
        for (File file : files) {
            total += file.isDirectory() ? scan(file) : file.length();
        }
        return total;
    }
}

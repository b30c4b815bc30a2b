/*
 * Holds the US-ASCII charset that LineReader requires, and a helper that empties a directory tree.
 */
package app.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileUtils2 {
    public static final Charset ASCII = Charset.forName("US-ASCII");

    static {
        // Only looks the charset up; the result is not kept
        Charset.forName("UTF-8");
    }

    /**
     * Deletes a directory's contents depth-first, each subdirectory's entries before the
     * subdirectory itself, but leaves the given directory in place. Throws IOException if it
     * cannot be listed or if any entry fails to delete, possibly after others were already
     * removed.
     */
    public static void deleteRecursively(File file) throws IOException {
        File[] files = file.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + file);
        }
        for (File pathname : files) {
            if (pathname.isDirectory()) {
                deleteRecursively(pathname);
            }
            if (!pathname.delete()) {
                throw new IOException("failed to delete file: " + pathname);
            }
        }
    }
}

// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package kb;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File helpers of the crash SDK. */
public final class d_2 {
    private d_2() {
    }

    /** The file's text. */
    public static String c(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** Writes the value's text to the file. */
    public static void j(File file, Object value) throws IOException {
        Files.write(file.toPath(), String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the value's text to the file; a failure is ignored. */
    public static void k(File file, Object value) {
        try {
            j(file, value);
        } catch (IOException ignored) {
        }
    }

    /** Deletes the file or directory with everything in it; true when it is gone. */
    public static boolean n(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                n(child);
            }
        }
        return file.delete() || !file.exists();
    }
}

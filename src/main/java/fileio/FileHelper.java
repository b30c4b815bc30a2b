package fileio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

/** Small text-file helpers. */
public final class FileHelper {
    private FileHelper() {
    }

    public static void appendText(File file, String text, boolean append) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file's lines from the byte offset on, one array entry per line. */
    public static JSONArray readJsonLines(File file, long offset) throws IOException {
        JSONArray lines = new JSONArray();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(Math.max(0L, offset));
            String line;
            while ((line = in.readLine()) != null) {
                lines.put(new String(line.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return lines;
    }
}

package app.frc.values;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps one config payload in a file, cached in memory once read. */
public class FileStorageHandler {
    private final File file;
    private ConfigPayload cached;

    public FileStorageHandler(File file) {
        this.file = file;
    }

    public synchronized ConfigPayload getPayload() {
        if (cached == null && file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int read = in.read(bytes);
                JSONObject json = new JSONObject(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8));
                cached = new ConfigPayload(json, file.lastModified());
            } catch (IOException | JSONException e) {
                return null;
            }
        }
        return cached;
    }

    public synchronized void put(ConfigPayload payload) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(payload.json.toString().getBytes(StandardCharsets.UTF_8));
        }
        cached = payload;
    }
}

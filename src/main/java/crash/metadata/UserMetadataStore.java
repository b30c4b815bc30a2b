package crash.metadata;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import crash.util.StreamUtils;

// Writes user metadata (user id, custom keys, rollouts) into the files of crash sessions.
public class UserMetadataStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final FileStore fileStore;

    public UserMetadataStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    /** The folder of each session's files, under the crash store's root. */
    public static class FileStore {
        public final File root;

        public FileStore(File root) {
            this.root = root;
        }

        public File getSessionFile(String sessionId, String name) {
            File dir = new File(new File(root, "sessions"), sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }

    /** Custom keys go to "keys", internal ones to "internal-keys". */
    public void writeCustomKeys(String sessionId, Map<?, ?> keys, boolean internal) {
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> entry : keys.entrySet()) {
            try {
                json.put(String.valueOf(entry.getKey()), entry.getValue());
            } catch (Exception e) {
                Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
            }
        }
        write(fileStore.getSessionFile(sessionId, internal ? "internal-keys" : "keys"), json.toString(),
                "Failed to close key/value metadata file.");
    }

    public void writeRollouts(String sessionId, List<?> rollouts) {
        JSONArray array = new JSONArray();
        for (Object rollout : rollouts) {
            array.put(String.valueOf(rollout));
        }
        write(fileStore.getSessionFile(sessionId, "rollouts-state"), array.toString(),
                "Failed to close rollouts state file.");
    }

    private static void write(File file, String text, String closeMessage) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), CHARSET));
            writer.write(text);
            writer.flush();
        } catch (Exception e) {
            Log.w("FirebaseCrashlytics", "Error serializing metadata.", e);
        } finally {
            StreamUtils.closeQuietly(writer, closeMessage);
        }
    }
}

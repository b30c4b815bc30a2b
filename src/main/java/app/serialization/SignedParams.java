package app.serialization;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.cache.EntryMetadata;
import app.store.RecordMetadata;

// Reads and writes the metadata of cache entries: the number of values, then each name (UTF)
// with its length and bytes.
public final class SignedParams {
    private static final int MAX_VALUE_LENGTH = 10 * 1024 * 1024;

    private SignedParams() {
    }

    public static void writeEntryMetadata(EntryMetadata metadata, DataOutputStream out) throws IOException {
        writeValues(metadata.entrySet(), out);
    }

    public static void writeRecordMetadata(RecordMetadata metadata, DataOutputStream out) throws IOException {
        writeValues(metadata.values.entrySet(), out);
    }

    public static EntryMetadata readEntryMetadata(DataInputStream in) throws IOException {
        return new EntryMetadata(readValues(in));
    }

    public static RecordMetadata readRecordMetadata(DataInputStream in) throws IOException {
        return new RecordMetadata(readValues(in));
    }

    private static void writeValues(Iterable<Map.Entry<String, byte[]>> entries, DataOutputStream out) throws IOException {
        int count = 0;
        for (Map.Entry<String, byte[]> ignored : entries) {
            count++;
        }
        out.writeInt(count);
        for (Map.Entry<String, byte[]> entry : entries) {
            out.writeUTF(entry.getKey());
            byte[] value = entry.getValue();
            out.writeInt(value.length);
            out.write(value);
        }
    }

    private static Map<String, byte[]> readValues(DataInputStream in) throws IOException {
        int count = in.readInt();
        HashMap<String, byte[]> values = new HashMap<>();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            int length = in.readInt();
            if (length < 0 || length > MAX_VALUE_LENGTH) {
                throw new IOException("Invalid value size: " + length);
            }
            byte[] value = new byte[length];
            in.readFully(value);
            values.put(name, value);
        }
        return values;
    }
}

package instrument;

import org.json.JSONObject;

import java.io.File;

/**
 * One instrumentation report read from its file; valid when it has a type and a timestamp.
 */
public final class InstrumentData {
    public final File file;
    public final String type;
    public final long timestamp;
    public final JSONObject json;

    public InstrumentData(File file, JSONObject json) {
        this.file = file;
        this.json = json;
        this.type = json == null ? null : json.optString("type", null);
        this.timestamp = json == null ? 0L : json.optLong("timestamp", 0L);
    }

    public final boolean isValid() {
        return this.type != null && this.timestamp > 0L;
    }

    /** Removes the report's file once it has been sent. */
    public final void clear() {
        if (this.file != null) {
            this.file.delete();
        }
    }

    @Override
    public String toString() {
        return this.json == null ? "" : this.json.toString();
    }
}

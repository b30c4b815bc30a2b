package looper;

import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;

/**
 * Records the main looper's messages for crash reports: the recent history and the one running.
 */
public final class MessageMonitor {
    public static final MessageMonitor shared = new MessageMonitor();
    private static final int MAX_HISTORY = 20;

    /** One recorded message. */
    public static final class Record {
        public final String target;
        public final int what;
        public final long startUptime;
        public long endUptime;

        public Record(String target, int what, long startUptime) {
            this.target = target;
            this.what = what;
            this.startUptime = startUptime;
        }

        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("target", this.target);
                json.put("what", this.what);
                json.put("start", this.startUptime);
                json.put("end", this.endUptime);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }

    private final ArrayDeque<Record> history = new ArrayDeque<>();
    private Record current;

    public final synchronized void onDispatchStart(Message message, long uptime) {
        this.current = new Record(String.valueOf(message.getTarget()), message.what, uptime);
    }

    public final synchronized void onDispatchEnd(long uptime) {
        if (this.current != null) {
            this.current.endUptime = uptime;
            this.history.addLast(this.current);
            if (this.history.size() > MAX_HISTORY) {
                this.history.removeFirst();
            }
            this.current = null;
        }
    }

    public final synchronized JSONArray history() {
        JSONArray array = new JSONArray();
        for (Record record : this.history) {
            array.put(record.toJson());
        }
        return array;
    }

    /** The message running at the given time, or an empty record when none is. */
    public final synchronized Record currentAt(long uptime) {
        return this.current != null ? this.current : new Record("idle", 0, uptime);
    }
}

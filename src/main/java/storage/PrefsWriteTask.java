package storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Writes a queue of strings to one preference key, each followed by the separator.
 */
public final class PrefsWriteTask {
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    public PrefsWriteTask(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}

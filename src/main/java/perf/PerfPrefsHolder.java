package perf;

import android.content.SharedPreferences;

/** Holds the performance monitoring preferences, opened once a context is known. */
public final class PerfPrefsHolder {
    public SharedPreferences preferences;
}

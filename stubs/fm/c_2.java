// Stand-in for an obfuscated Play Core in-app update class (listener registry; not served here): called members only.
package fm;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/** The install-state listeners of the update manager. */
public final class c_2 {
    public final Logger a = new Logger();
    public final Set<Object> d = new LinkedHashSet<>();
    /** Whether the registry listens for install-state broadcasts: only while it has listeners. */
    public boolean listening;

    /** Brings the broadcast registration in line with the listeners held. */
    public void a() {
        listening = !d.isEmpty();
    }

    /** The registry's log. */
    public static final class Logger {
        public void J(String message) {
            Log.d("AppUpdateListenerRegistry", message);
        }
    }
}

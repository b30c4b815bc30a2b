package gt;

import android.net.Uri;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the deep link the app was opened with (b) and the listeners waiting for one (c).
 */
public final class f_2 {
    /** Log lines of the deep link holder. */
    public static final class DeeplinkLog {
        public void b(String message) {
            Log.d("DeeplinkHolder", message);
        }
    }

    public static final DeeplinkLog a = new DeeplinkLog();
    public static volatile Uri b;
    public static final Set<Object> c = new CopyOnWriteArraySet<>();

    private f_2() {
    }
}

package nx;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts player events to the thread of its looper.
 */
public class EventHandler extends Handler {
    public EventHandler(Looper looper) {
        super(looper);
    }
}

// Stand-in for an obfuscated media library class (the player's clock; not served here): called members only.
package h5;

import android.os.Handler;
import android.os.Looper;

/** Makes handlers on a looper, as the player's clock does. */
public class HandlerClock {
    public Handler a(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }
}

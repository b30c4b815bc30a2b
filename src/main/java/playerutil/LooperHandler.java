package playerutil;

import android.os.Handler;

/** A handler bound to the looper a player state must be changed on. */
public final class LooperHandler {
    public final Handler handler;

    public LooperHandler(Handler handler) {
        this.handler = handler;
    }
}

package handler;

import android.os.Handler;

/** A coroutine context running on a handler. */
public class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}

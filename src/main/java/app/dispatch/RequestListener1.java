package app.dispatch;

import app.adnetwork.ListenerHolder;
import app.render.NodeHolder;

/** Runs a load-error report on the main thread; kind 2 hands it to the node holder's failure path. */
public final class RequestListener1 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RequestListener1(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((NodeHolder) target).onAdFailedToLoad((ListenerHolder) argument);
        }
    }
}

/*
 * Runnable that replays a connection outcome later, on whichever thread runs it; its error path
 * always passes 3, never a billing response code.
 */
package app.tasks;

/**
 * kind 0 reports success to the callback; otherwise reports error code 3.
 */
public final class ResultNotifierTask implements Runnable {

    public final ResultCallback callback;
    public final int kind;

    public ResultNotifierTask(ResultCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.onSuccess();
                break;
            default:
                callback.onError(3);
                break;
        }
    }
}

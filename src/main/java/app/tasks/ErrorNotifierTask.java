package app.tasks;

/**
 * Reports a query error (code 6) to an inventory listener.
 */
public final class ErrorNotifierTask implements Runnable {

    public final InventoryListener callback;
    public final int code;

    public ErrorNotifierTask(InventoryListener callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onQueryError(6);
    }
}

package ump;

/** Ends the consent step of its callback once the consent form is gone. */
public final class UmpResultCallback implements Runnable {
    public final UmpCallback callback;
    public final int kind;

    public UmpResultCallback(UmpCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}

package app.tasks;

/** Forwards results to the wrapped callback; queued while the billing connection is set up. */
public final class ForwardingCallback implements ResultCallback {

    public final ResultCallback delegate;

    public ForwardingCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(int errorCode) {
        delegate.onError(errorCode);
    }

    @Override
    public final void onSuccess() {
        delegate.onSuccess();
    }
}

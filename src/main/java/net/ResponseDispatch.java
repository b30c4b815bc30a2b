package net;

/** Hands a request's response events to its callback. */
public class ResponseDispatch {
    public interface Callback {
        void onResponseStarted(NetRequest request, Object responseInfo);
    }

    public final NetRequest request;
    public final Callback callback;

    public ResponseDispatch(NetRequest request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }
}

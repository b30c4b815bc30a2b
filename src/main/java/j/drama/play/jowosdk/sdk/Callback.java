package j.drama.play.jowosdk.sdk;

// Receives the result of an SDK call.
public interface Callback<T> {
    void result(Result<T> result);
}

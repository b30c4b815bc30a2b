package j.drama.play.jowosdk.sdk;

// Receives the result of an SDK call.
public interface Callback {
    void result(Result result);
}

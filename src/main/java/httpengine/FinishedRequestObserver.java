package httpengine;

/** Told of every finished request. */
public interface FinishedRequestObserver {
    void onRequestFinished(FinishedRequestInfo info);
}

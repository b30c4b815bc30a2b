package measurement;

/** Receives the result of a measurement upload request. */
public interface PlayerEvents {
    void onNetworkResponse(int status, Throwable error, byte[] body);
}

package status;

/** Told a status code. */
public interface StatusCallback {
    void onStatus(int status);
}

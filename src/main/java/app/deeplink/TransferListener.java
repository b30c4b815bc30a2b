package app.deeplink;

/** Told how a download progresses: bytes processed so far and the total, or that it was cancelled. */
public interface TransferListener {
    void onProgress(long processed, String max);

    void onCancel();
}

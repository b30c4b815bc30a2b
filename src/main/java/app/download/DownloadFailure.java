package app.download;

/** A failed download and the error it failed with. */
public class DownloadFailure {
    public final Throwable error;

    public DownloadFailure(Throwable error) {
        this.error = error;
    }
}

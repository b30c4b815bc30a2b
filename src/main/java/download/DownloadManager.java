package download;

/** Handles taps on the download button. */
public interface DownloadManager {
    void handleClick();
}

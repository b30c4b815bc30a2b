package download;

/** One file download: where from and where to. */
public class DownloadTask {
    public final String url;
    public final java.io.File target;

    public DownloadTask(String url, java.io.File target) {
        this.url = url;
        this.target = target;
    }
}

package creative;

import android.net.Uri;

/** Where a creative's video is stored once downloaded. */
public class VideoResourceHolder {
    public Uri fileUri;

    public VideoResourceHolder(Uri fileUri) {
        this.fileUri = fileUri;
    }
}

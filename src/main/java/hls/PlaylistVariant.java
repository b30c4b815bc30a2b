package hls;

import android.net.Uri;

/** A variant stream of a multivariant playlist: its url. */
public class PlaylistVariant {
    public final Uri url;

    public PlaylistVariant(Uri url) {
        this.url = url;
    }
}

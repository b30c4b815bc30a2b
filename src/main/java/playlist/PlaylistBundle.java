package playlist;

import android.net.Uri;

/** One media playlist of an HLS source: loads it, and reloads it when asked. */
public class PlaylistBundle {
    public final Uri playlistUrl;
    public boolean loadPending;
    public long lastLoadMs;
    public Uri lastLoadedUri;

    public PlaylistBundle(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    /** Reloads the playlist now, or marks a load as pending when allowed to wait. */
    public void refresh(boolean now) {
        if (now) {
            loadPlaylist(playlistUrl);
        } else {
            loadPending = true;
        }
    }

    public void loadPlaylist(Uri uri) {
        lastLoadedUri = uri == null ? playlistUrl : uri;
        lastLoadMs = android.os.SystemClock.elapsedRealtime();
    }
}

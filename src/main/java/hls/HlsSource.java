package hls;

import java.util.HashMap;
import java.util.Map;

/** An HLS source and the tracker of its playlists. */
public class HlsSource {
    public static class Tracker {
        /** The bundle of each playlist, by its url. */
        public final Map<Object, Object> playlistBundles = new HashMap<>();
    }

    public final Tracker tracker = new Tracker();
}

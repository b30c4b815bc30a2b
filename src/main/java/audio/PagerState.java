package audio;

/** A playback callback registered by a sink for one track; stale ones are ignored. */
public final class PagerState {
    public final OutputSink sink;
    public final Track track;

    public PagerState(OutputSink sink, Track track) {
        this.sink = sink;
        this.track = track;
    }

    public static final class Track {
        public final int id;

        public Track(int id) {
            this.id = id;
        }
    }
}

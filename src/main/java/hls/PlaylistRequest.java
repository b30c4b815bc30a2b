package hls;

/** A request to refresh a playlist, made by the source it belongs to. */
public class PlaylistRequest {
    public static class SourceRef {
        public final Object owner;

        public SourceRef(Object owner) {
            this.owner = owner;
        }
    }

    public final SourceRef sourceRef;

    public PlaylistRequest(Object owner) {
        this.sourceRef = new SourceRef(owner);
    }
}

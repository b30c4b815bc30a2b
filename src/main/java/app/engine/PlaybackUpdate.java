package app.engine;

// A playback state sent from the playback thread, with the operations it acknowledges and the
// discontinuity it carries, if any.
public class PlaybackUpdate {
    public final Object playbackInfo;
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    public PlaybackUpdate(Object playbackInfo, int operationAcks, boolean positionDiscontinuity, int discontinuityReason) {
        this.playbackInfo = playbackInfo;
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}

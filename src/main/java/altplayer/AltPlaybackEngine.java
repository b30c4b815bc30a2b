package altplayer;

// The alternative player as seen by its event collector.
public interface AltPlaybackEngine {
    Object currentTimeline();
}

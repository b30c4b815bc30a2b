package extractor;

/** Gives the output for a track id and type. */
public interface TrackProvider {
    SampleTrack track(int id, int type);
}

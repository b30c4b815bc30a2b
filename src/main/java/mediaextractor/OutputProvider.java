package mediaextractor;

// Gives the output of each track an extractor finds.
public interface OutputProvider {
    OutputTrack track(int id, int type);

    void endTracks();
}

package extractor;

/** Where a reader's tracks are written. */
public interface OutputSink extends TrackProvider {
}

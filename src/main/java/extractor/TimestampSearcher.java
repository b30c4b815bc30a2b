package extractor;

/** Looks for a timestamp in a window of the input. */
public interface TimestampSearcher {
    SearchResult input(PeekableInput extractorInput, long targetTimestamp);

    void onSeekFinished();
}

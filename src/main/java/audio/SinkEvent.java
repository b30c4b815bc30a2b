package audio;

/** An audio routing change reported for a sink. */
public final class SinkEvent {
    public final OutputSink sink;

    public SinkEvent(OutputSink sink) {
        this.sink = sink;
    }
}

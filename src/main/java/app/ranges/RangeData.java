package app.ranges;

/** Ranges read back from storage; null ranges when there were none. */
public final class RangeData {
    public final Object ranges;

    public RangeData(Object ranges) {
        this.ranges = ranges;
    }
}

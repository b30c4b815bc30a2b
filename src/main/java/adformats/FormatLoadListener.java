package adformats;

/** Marker for listeners of ad format loads. */
public interface FormatLoadListener {
}

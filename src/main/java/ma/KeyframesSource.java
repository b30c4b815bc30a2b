package ma;

/** Marks a source of default configuration values that the loader reads keyframe-style (by key). */
public interface KeyframesSource {
}

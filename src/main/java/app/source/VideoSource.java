package app.source;

/** Where an episode's video comes from. */
public interface VideoSource {
}

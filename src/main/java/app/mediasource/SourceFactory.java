package app.mediasource;

/** A media source factory, loaded by class for a content type. */
public interface SourceFactory {
}

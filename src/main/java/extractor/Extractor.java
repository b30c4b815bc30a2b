package extractor;

/** Reads samples of one container format out of a stream. */
public interface Extractor {
}

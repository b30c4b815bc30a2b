package app.extraction;

/**
 * Makes the extractors to try on a stream, in order.
 */
public interface ExtractorFactory {
    MediaExtractor[] createExtractors();
}

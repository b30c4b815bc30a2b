package extractor;

/** Makes the container extractors to try on a stream. */
public interface ExtractorFactory {
    ContainerExtractor[] createExtractors();
}

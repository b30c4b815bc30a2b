package extractor;

/** An extractor for a media container. */
public interface ContainerExtractor {
}

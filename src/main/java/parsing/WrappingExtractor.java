package parsing;

/**
 * An extractor that hands its work to the one it wraps.
 */
public class WrappingExtractor implements extractor.ContainerExtractor {
    public final Object delegate;

    public WrappingExtractor(Object delegate) {
        this.delegate = delegate;
    }
}

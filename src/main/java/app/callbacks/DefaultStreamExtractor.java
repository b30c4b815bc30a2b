package app.callbacks;

import container.ContainerExtractor;

// Extractor of the default stream format; like ContainerExtractor it recognises no stream by
// itself and reads nothing, so the next extractor is tried.
public class DefaultStreamExtractor extends ContainerExtractor {
}

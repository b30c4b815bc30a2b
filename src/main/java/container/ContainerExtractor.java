package container;

import extractor.Extractor;

// Extractor of a media container; it recognises no stream by itself and reads nothing, so the
// next extractor is tried.
public class ContainerExtractor implements Extractor {
}

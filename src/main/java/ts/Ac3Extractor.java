package ts;

import extractor.Extractor;

/** Extractor for its stream format. */
public final class Ac3Extractor implements Extractor {
}

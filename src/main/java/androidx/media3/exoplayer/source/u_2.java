package androidx.media3.exoplayer.source;

import extractor.ContainerExtractor;

/**
 * The extractor of a subtitle track whose format no subtitle parser supports: the track is kept,
 * with its format, as an unknown one.
 */
public final class u_2 implements ContainerExtractor {
    public final Object format;

    public u_2(Object format) {
        this.format = format;
    }
}

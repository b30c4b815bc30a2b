// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine.media3.exoplayer.hls;

import app.mediasource.SourceFactory;

public final class HlsMediaSource {
    /** Makes HLS media sources from a data source factory. */
    public static abstract class Factory implements SourceFactory {
    }
}

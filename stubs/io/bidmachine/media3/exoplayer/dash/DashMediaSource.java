// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine.media3.exoplayer.dash;

import app.mediasource.SourceFactory;

public final class DashMediaSource {
    /** Makes DASH media sources from a data source factory. */
    public static abstract class Factory implements SourceFactory {
    }
}

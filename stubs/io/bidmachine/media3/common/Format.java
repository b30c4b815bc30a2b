// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine.media3.common;

import java.util.Collections;
import java.util.List;

/** A media format: its sample MIME type and initialization data. */
public final class Format {
    public final String sampleMimeType;
    public final List<byte[]> initializationData;

    public Format(String sampleMimeType, List<byte[]> initializationData) {
        this.sampleMimeType = sampleMimeType;
        this.initializationData = initializationData == null ? Collections.emptyList() : initializationData;
    }
}

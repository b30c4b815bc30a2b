// Stand-in for the BidMachine SDK's media format (not served here): called members only.
package io.bidmachine.media3.common;

import java.util.Collections;
import java.util.List;

/** A media format as its readers see it. */
public final class b_2 {
    /** Language, or null when unknown. */
    public String d;
    /** Selection flags. */
    public int e;
    /** Bitrate in bits per second, or -1 when unknown. */
    public int j = -1;
    /** Sample MIME type. */
    public String n;
    /** Initialization data. */
    public List<byte[]> q = Collections.emptyList();
    /** Accessibility channel, or -1 when unknown. */
    public int I = -1;
}

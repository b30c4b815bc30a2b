// Stand-in for an obfuscated media3 format class bundled in the BidMachine SDK (not served here): called members only.
package io.bidmachine.media3.common;

/** A media format; n is its sample MIME type. */
public class b_2 {
    public final String n;

    public b_2(String sampleMimeType) {
        this.n = sampleMimeType;
    }
}

package offload;

import audiosink.OffloadSupport;

/** Builds the offload support answer for one audio format. */
public final class OffloadSupportBuilder {
    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean speedChangeSupported;

    public OffloadSupport build() {
        return new OffloadSupport(formatSupported, gaplessSupported, speedChangeSupported);
    }
}

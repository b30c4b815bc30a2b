package ts;

import java.util.List;

/** Makes payload readers for the streams of a transport stream. */
public final class PayloadReaderFactory {
    public final int flags;
    public final int mode;
    public final List<?> closedCaptionFormats;

    public PayloadReaderFactory(int flags, int mode, List<?> closedCaptionFormats) {
        this.flags = flags;
        this.mode = mode;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}

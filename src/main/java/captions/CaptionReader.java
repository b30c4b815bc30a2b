package captions;

import extractor.SampleOutput;
import extractor.SampleTrack;

/** Hands the caption data in a SEI payload to the caption tracks. */
public final class CaptionReader {
    private CaptionReader() {
    }

    public static void consume(long presentationTimeUs, Object payload, SampleTrack[] outputs) {
        if (outputs == null) {
            return;
        }
        for (SampleTrack output : outputs) {
            if (output instanceof SampleOutput) {
                ((SampleOutput) output).sampleData(presentationTimeUs, payload);
            }
        }
    }
}

package extractor;

/** Hands one timed sample to every output. */
public final class SampleDispatcher {
    private SampleDispatcher() {
    }

    public static void dispatch(long timeUs, Object data, SampleOutput[] outputs) {
        if (outputs == null) {
            return;
        }
        for (SampleOutput output : outputs) {
            if (output != null) {
                output.sampleData(timeUs, data);
            }
        }
    }
}

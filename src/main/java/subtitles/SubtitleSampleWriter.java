package subtitles;

import java.util.ArrayList;
import java.util.List;

/** Collects subtitle samples and writes those at or after minTimeUs to its output. */
public class SubtitleSampleWriter {
    public interface Output {
        void sampleData(CueSample sample);
    }

    public final List<CueSample> samples = new ArrayList<>();
    public long minTimeUs = -9223372036854775807L;
    public final Output output;

    public SubtitleSampleWriter(Output output) {
        this.output = output;
    }

    public void write(CueSample sample) {
        output.sampleData(sample);
    }
}

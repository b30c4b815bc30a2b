package ts;

import extractor.OutputSink;
import ids.TrackIdGenerator;
import platform.ByteReader;
import platform.TimeAdjuster;

/** Reads the payload of a transport stream section. */
public interface SectionPayloadReader {
    void onAdEvent(TimeAdjuster timeAdjuster, OutputSink output, TrackIdGenerator idGenerator);

    void parsePatSection(ByteReader data);
}

package app.extractor.ts

import app.core2.ParsableBytes
import app.core2.TimestampAdjuster
import app.extractor.ExtractorOutput

/** Reads the payload of one transport-stream section. */
interface SectionReader {
    fun init(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator)

    fun consume(data: ParsableBytes)
}

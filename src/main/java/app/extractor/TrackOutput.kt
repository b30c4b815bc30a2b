package app.extractor

import app.core2.ParsableBytes

/** Receives one track's format, sample data and sample metadata. */
interface TrackOutput {
    fun format(format: androidx.media3.common.b_2)

    fun sampleData(data: ParsableBytes, length: Int)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}

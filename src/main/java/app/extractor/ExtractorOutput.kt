package app.extractor

/** Receives the tracks an extractor finds. */
interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
}

package app.extractor.ts

/** Generates track ids for transport-stream readers. */
class TrackIdGenerator(private val firstTrackId: Int, private val trackIdIncrement: Int) {
    private var nextTrackId = firstTrackId

    var trackId: Int = Int.MIN_VALUE
        private set

    fun generateNewId() {
        trackId = if (trackId == Int.MIN_VALUE) firstTrackId else trackId + trackIdIncrement
        nextTrackId = trackId
    }

    fun checkInitialized() {
        if (trackId == Int.MIN_VALUE) {
            throw IllegalStateException("generateNewId() must be called before retrieving ids.")
        }
    }
}

package app.media

/** Builds a media format. */
class FormatBuilder {
    @JvmField
    var containerMimeType: String? = null

    @JvmField
    var sampleMimeType: String? = null

    @JvmField
    var subsampleOffset: Long = Long.MAX_VALUE
}

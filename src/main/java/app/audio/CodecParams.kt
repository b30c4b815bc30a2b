package app.audio

/** Parameters applied to audio codecs. */
class CodecParams {
    companion object {
        @JvmField
        val DEFAULT = CodecParams()
    }
}

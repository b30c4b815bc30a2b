package app.imageparse.util

import app.image.BufferedStream
import app.imageparse.HeaderParser
import app.memory.ArrayPool
import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException

/** Asks each header parser in turn, rewinding the stream after each, and takes the first answer. */
object ParserUtils {
    private const val MARK_LIMIT = 5242880

    @JvmStatic
    @Throws(IOException::class)
    fun getType(parsers: List<HeaderParser>, stream: BufferedStream, arrayPool: ArrayPool): ImageHeaderParser.ImageType {
        stream.mark(MARK_LIMIT)
        for (parser in parsers) {
            val type = try {
                parser.getType(stream)
            } finally {
                stream.reset()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(parsers: List<HeaderParser>, stream: BufferedStream, arrayPool: ArrayPool): Int {
        stream.mark(MARK_LIMIT)
        for (parser in parsers) {
            val orientation = try {
                parser.getOrientation(stream, arrayPool)
            } finally {
                stream.reset()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }
}

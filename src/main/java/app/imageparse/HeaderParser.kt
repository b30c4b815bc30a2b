package app.imageparse

import app.memory.ArrayPool
import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException
import java.io.InputStream

/** Parses an image header from a stream. */
interface HeaderParser {
    @Throws(IOException::class)
    fun matches(stream: InputStream, arrayPool: ArrayPool): Boolean

    @Throws(IOException::class)
    fun getType(stream: InputStream): ImageHeaderParser.ImageType

    @Throws(IOException::class)
    fun getOrientation(stream: InputStream, arrayPool: ArrayPool): Int
}

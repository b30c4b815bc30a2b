package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException

/** Reads an image's header and pixels from one rewindable source. */
interface ImageReader {
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType

    @Throws(IOException::class)
    fun getImageOrientation(): Int

    @Throws(IOException::class)
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap

    fun stopGrowingBuffers()

    @Throws(IOException::class)
    fun anyParserMatches(): Boolean
}

package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.io.InputStream

/** Decodes a bitmap from a stream. */
object StreamDecoder {
    @JvmStatic
    @Throws(IOException::class)
    fun decode(stream: InputStream, options: BitmapFactory.Options, reader: ImageReader): Bitmap {
        return BitmapFactory.decodeStream(stream, null, options) ?: throw IOException("Failed to decode bitmap")
    }
}

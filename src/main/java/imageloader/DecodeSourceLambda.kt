/*
 * Runs one of two image-source operations as a suspending block chosen by k: 0 decodes a bitmap
 * through the ImageLoader, and any other value loads a file through it. The source's runtime type
 * picks the loader method; an unsupported source throws when k is 0 but returns a failed Result
 * otherwise.
 */
package imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.media.session.b_2
import app.media2.FileRequest
import app.media2.UriSource
import kotlinx.coroutines.CoroutineScope
import kotlin.NoWhenBranchMatchedException

class DecodeSourceLambda(
    private val k: Int,
    private val source: b_2,
    private val imageLoader: ImageLoader,
    private val opt: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (k) {
            0 -> {
                // RGB_565 stores two bytes per pixel, and inJustDecodeBounds set to false makes
                // the decode return pixels rather than only the image dimensions.
                val options: BitmapFactory.Options = BitmapFactory.Options().apply {
                    this.inPreferredConfig = Bitmap.Config.RGB_565
                    this.inJustDecodeBounds = false
                }

                return when (source) {
                    is FileRequest -> {
                        imageLoader.decodeFile(source, opt, options)
                    }
                    is UriSource -> {
                        imageLoader.decodeUri(source, options)
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                return when (source) {
                    is FileRequest -> {
                        imageLoader.loadFile(source, opt)
                    }
                    else -> {
                        Result.failure<Any?>(Exception("Unsupported media source type: $source"))
                    }
                }
            }
        }
    }
}

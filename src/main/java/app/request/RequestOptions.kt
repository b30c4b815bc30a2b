package app.request

import android.content.Context
import android.graphics.Bitmap
import app.size.ImageSize

/** Options a decoder needs for one request. */
class RequestOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config,
    @JvmField val size: ImageSize,
    @JvmField val scale: Int,
    @JvmField val allowInexactSize: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val diskCacheKey: String?,
    @JvmField val headers: Map<String, String>,
    @JvmField val tags: Map<Class<*>, Any>,
    @JvmField val memoryCachePolicy: Int,
    @JvmField val diskCachePolicy: Int,
    @JvmField val networkCachePolicy: Int,
)

package app.request

import android.content.Context
import android.graphics.Bitmap
import app.imageutil.Requests

/** An image request and its options. */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val target: Any?,
    @JvmField val defaults: Requests.Defaults,
    @JvmField val transformations: List<Any>,
    @JvmField val bitmapConfig: Bitmap.Config,
    @JvmField val allowHardware: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val scale: Int,
    @JvmField val diskCacheKey: String?,
    @JvmField val headers: Map<String, String>,
    @JvmField val tags: Map<Class<*>, Any>,
    @JvmField val memoryCachePolicy: Int,
    @JvmField val diskCachePolicy: Int,
    @JvmField val networkCachePolicy: Int,
    @JvmField val allowInexactSize: Boolean,
)

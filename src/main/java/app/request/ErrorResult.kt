package app.request

import android.graphics.drawable.Drawable

/** Result of a failed image request. */
class ErrorResult(@JvmField val drawable: Drawable?, @JvmField val request: ImageRequest, @JvmField val throwable: Throwable)

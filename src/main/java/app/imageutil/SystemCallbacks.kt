package app.imageutil

import app.imageloader.ImageLoader
import java.lang.ref.WeakReference

/** System callbacks of an image loader: its reference and whether the device is online. */
class SystemCallbacks(imageLoader: ImageLoader) {
    @JvmField
    val imageLoaderRef: WeakReference<ImageLoader> = WeakReference(imageLoader)

    @JvmField
    var isOnline: Boolean = true

    @JvmField
    var isShutdown: Boolean = false

    @Synchronized
    fun shutdown() {
        isShutdown = true
        imageLoaderRef.clear()
    }
}

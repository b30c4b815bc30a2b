package app.imageutil

import app.request.ImageRequest

/** Request defaults and helpers. */
object Requests {
    /** Default values for requests that set none. */
    class Defaults

    @JvmField
    val DEFAULTS = Defaults()

    @JvmStatic
    fun allowInexactSize(request: ImageRequest): Boolean = request.allowInexactSize
}

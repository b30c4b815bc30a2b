package app.media

import java.util.Locale

/** MIME type helpers. */
object MimeTypes {
    @JvmStatic
    fun normalize(mimeType: String?): String? = mimeType?.trim()?.lowercase(Locale.US)
}

package app.imageutil

import android.graphics.Bitmap

/** Bitmap helpers. */
object Bitmaps {
    @JvmField
    val VALID_CONFIGS: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}

package app.calendar

import android.content.Context

/** Style of one calendar item, read from a style resource. */
class ItemStyle(@JvmField val context: Context, @JvmField val styleResId: Int) {
    companion object {
        @JvmStatic
        fun create(context: Context, styleResId: Int): ItemStyle = ItemStyle(context, styleResId)
    }
}

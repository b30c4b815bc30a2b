package app.res

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray

/** Reads color state lists from styled attributes. */
object ColorResources {
    @JvmStatic
    fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList {
        if (array.hasValue(index)) {
            val resId = array.getResourceId(index, 0)
            if (resId != 0) {
                val list = context.getColorStateList(resId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index) ?: ColorStateList.valueOf(0)
    }
}

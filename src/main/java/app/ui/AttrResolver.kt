package app.ui

import android.content.Context
import android.util.TypedValue

/** Resolves theme attributes. */
object AttrResolver {
    @JvmStatic
    fun resolveOrThrow(context: Context, attr: Int, componentName: String?): TypedValue {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) {
            throw IllegalArgumentException(
                "$componentName requires a value for the ${context.resources.getResourceName(attr)} attribute to be set in your app theme.",
            )
        }
        return value
    }
}

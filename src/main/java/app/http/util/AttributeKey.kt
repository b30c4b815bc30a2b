package app.http.util

import app.reflect.TypeInfo

/** A typed key of an attribute map. */
data class AttributeKey(@JvmField val name: String, @JvmField val type: TypeInfo)

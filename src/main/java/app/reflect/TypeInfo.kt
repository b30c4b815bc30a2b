package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Runtime type: its class and, when known, its full type. */
data class TypeInfo(@JvmField val type: KClass<*>, @JvmField val kotlinType: KType?)

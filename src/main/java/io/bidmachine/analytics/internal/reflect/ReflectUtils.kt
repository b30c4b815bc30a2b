package io.bidmachine.analytics.internal.reflect

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

public class ReflectUtils {

    /**
     * Each cache stores either the found value or Absent, so a miss is remembered and the lookup
     * is not repeated.
     */
    private val classCache = ConcurrentHashMap<String, Any>()
    private val methodCache = ConcurrentHashMap<Any, Any>()
    private val fieldsCache = ConcurrentHashMap<Class<*>, Any>()
    private val fieldCache = ConcurrentHashMap<Any, Any>()
    private val supertypesCache = ConcurrentHashMap<Class<*>, Any>()

    /**
     * Looks up a method on the receiver class, first among its public methods and then among the
     * declared methods of the receiver and its superclasses. Results, including misses, are cached.
     */
    public fun findMethod(
        receiver: Class<*>,
        name: String,
        argumentTypes: List<Class<*>>,
    ): Method? {
        val key = MethodKey(receiver, name, argumentTypes)
        val cached = methodCache[key]
        if (cached != null) {
            // A cached Absent fails the cast and yields null without searching again.
            return cached as? Method
        }
        val found = searchMethod(receiver, name, argumentTypes)
        val toStore = found ?: Absent
        // If another thread stored an entry first, its entry wins, so every caller gets the same
        // result for this key.
        val prev = methodCache.putIfAbsent(key, toStore)
        val resolved = prev ?: toStore
        return resolved as? Method
    }


    private fun searchMethod(
        receiver: Class<*>,
        name: String,
        argumentTypes: List<Class<*>>,
    ): Method? {
        val params = argumentTypes.toTypedArray()
        // getMethod only sees public methods, inherited ones included. It throws when there is no
        // match, and that becomes null here.
        val publicAttempt = runCatching {
            receiver.getMethod(name, *params)
        }.getOrNull()
        if (publicAttempt != null) {
            return publicAttempt
        }
        var current: Class<*>? = receiver
        // The walk stops before Object, so non-public methods declared on Object are never
        // returned.
        while (current != null && current != Any::class.java) {
            val owner: Class<*> = current
            val method = runCatching {
                owner.getDeclaredMethod(name, *params)
            }.getOrNull()
            if (method != null) {
                // If making the method accessible fails, the method is still returned, and a later
                // invoke may then fail.
                runCatching { method.isAccessible = true }
                return method
            }
            current = current.superclass
        }
        return null
    }



    /**
     * Attempts to resolve a [Class] by its [qualifiedName] using the current classloader.
     */
    public fun findClass(qualifiedName: String): Class<*>? {
        val cached = classCache[qualifiedName]
        if (cached != null) {
            return cached as? Class<*>
        }
        val resolved = runCatching { Class.forName(qualifiedName) }.getOrNull()
        val toStore = resolved ?: Absent
        val resultClass = classCache.putIfAbsent(qualifiedName, toStore) ?: toStore
        return resultClass as? Class<*>
    }

    /**
     * Collects the interfaces implemented by the given class and its superclasses, including the
     * interfaces those extend. Results are cached.
     */
    public fun getSupertypes(type: Class<*>): Set<Class<*>> {
        val cached = supertypesCache[type]
        // The cast is unchecked. Only sets are put in this cache.
        if (cached != null) return cached as Set<Class<*>>
        val result = runCatching {
            // Only interfaces are collected, not the superclasses themselves. toSet removes
            // interfaces reached along more than one path. Object itself gives an empty set.
            generateSequence(type, Class<*>::getSuperclass)
                .takeWhile { it != Any::class.java }
                .flatMap { typ -> interfacesOf(typ) }
                .toSet()
        }.getOrDefault(emptySet())
        val prev = supertypesCache.putIfAbsent(type, result)
        return (prev ?: result) as Set<Class<*>>
    }

    /**
     * Lists the interfaces of [type] together with, recursively, the interfaces they extend.
     */
    private fun interfacesOf(type: Class<*>): Sequence<Class<*>> =
        type.interfaces.asSequence()
            .flatMap { superInterface -> sequenceOf(superInterface) + interfacesOf(superInterface) }

    /**
     * Attempts to retrieve all non-static, non-synthetic fields declared on the receiver class
     * and its superclasses, made accessible.
     */
    public fun getAllFields(type: Class<*>): Array<Field> {
        val cached = fieldsCache[type]
        if (cached != null) return cached as Array<Field>
        // Any failure is cached as an empty array for good. The array is shared with every later
        // caller, so changing it changes the cached entry.
        val result = runCatching {
            generateSequence(type, Class<*>::getSuperclass)
                .takeWhile { it != Any::class.java }
                .flatMap { typ ->
                    typ.declaredFields
                        .asSequence()
                        .filter { !it.isSynthetic }
                        .filter { !Modifier.isStatic(it.modifiers) }
                        .onEach { field -> runCatching { field.isAccessible = true } }
                }
                .toList()
                .toTypedArray()
        }.getOrDefault(emptyArray())
        val prev = fieldsCache.putIfAbsent(type, result)
        return (prev ?: result) as Array<Field>
    }

    /**
     * Searches for a field across receiver class hierarchy.
     */
    private fun searchField(
        receiver: Class<*>?,
        name: String,
        static: Boolean,
    ): Field? {
        var current = receiver
        while (current != null && current != Any::class.java) {
            val owner: Class<*> = current
            val field = runCatching { owner.getDeclaredField(name) }.getOrNull()
            if (field != null) {
                val isStatic = Modifier.isStatic(field.modifiers)
                // A same-named field with the other static kind does not end the search. Lookup
                // continues into the superclass.
                if (isStatic == static) {
                    runCatching { field.isAccessible = true }
                    return field
                }
            }
            current = current.superclass
        }
        return null
    }

    /**
     * Finds a field by name in the receiver class or its superclasses. If [static] is `true` the
     * lookup is limited to static fields; otherwise only instance fields are considered.
     */
    public fun findField(
        receiver: Class<*>,
        name: String,
        static: Boolean,
    ): Field? {
        val key = FieldKey(receiver, name, static)
        val cached = fieldCache[key]
        if (cached != null) return cached as? Field
        val found = searchField(receiver, name, static)
        val toStore = found ?: Absent
        val prev = fieldCache.putIfAbsent(key, toStore)
        return (prev ?: toStore) as? Field
    }

    /**
     * Invokes an instance method reflectively; returns `null` if it cannot be found or the call fails.
     */
    public fun invokeMethod(
        receiver: Any,
        name: String,
        parameters: List<Pair<Class<*>, Any?>> = emptyList(),
    ): Any? {
        val type = receiver.javaClass
        val types = parameters.map { it.first }
        // The values stay in the same order as the types, which the lookup key uses.
        val values = parameters.map { it.second }.toTypedArray()
        val method = findMethod(type, name, types)
        // A failed call, including an exception thrown by the method, gives null, just like a
        // method that returns null.
        return method?.let { runCatching { it.invoke(receiver, *values) }.getOrNull() }
    }

    /**
     * Convenience helper to invoke static methods reflectively.
     */
    public fun invokeStatic(
        receiver: Class<*>,
        name: String,
        parameters: List<Pair<Class<*>, Any?>> = emptyList(),
    ): Any? {
        val types = parameters.map { it.first }
        val values = parameters.map { it.second }.toTypedArray()
        val method = findMethod(receiver, name, types)
        // Invoking with a null receiver only works for static methods. An instance method found
        // here fails and yields null.
        return method?.let { runCatching { it.invoke(null, *values) }.getOrNull() }
    }

    /**
     * Returns the value of a field reflectively.  The field may belong to an instance or be
     * declared statically depending on [static].  When [static] is `true` the lookup still
     * starts from [owner].  Any reflection or access errors are
     * ignored and `null` is returned when the field cannot be resolved.
     */
    public fun getFieldValue(
        owner: Class<*>,
        instance: Any?,
        name: String,
        static: Boolean,
    ): Any? {
        // An instance field cannot be read without an instance.
        if (!static && instance == null) return null
        val field = findField(owner, name, static) ?: return null
        return when (static) {
            true -> runCatching { field.get(null) }.getOrNull()
            false -> runCatching { field.get(instance) }.getOrNull()
        }
    }

    /** Cache marker for lookups that found nothing. */
    object Absent

    /**
     * The data class equality compares the parameter type lists element by element, so equal
     * signatures share one cache entry.
     */
    data class MethodKey(
        private val owner: Class<*>,
        private val name: String,
        private val parameterTypes: List<Class<*>>,
    )

    data class FieldKey(
        private val owner: Class<*>,
        private val name: String,
        private val isStatic: Boolean,
    )
}

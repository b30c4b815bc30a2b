package stringvalues

/** A mutable multimap of string names to lists of values. */
interface ValuesBuilder {
    fun isEmpty(): Boolean

    /** Whether names are matched regardless of case. */
    fun isCaseInsensitive(): Boolean

    fun entries(): Set<Map.Entry<String, List<String>>>

    fun names(): Set<String>

    fun contains(name: String): Boolean

    fun getAll(name: String): List<String>?

    fun clear()

    fun appendAll(name: String, values: Iterable<String>)
}

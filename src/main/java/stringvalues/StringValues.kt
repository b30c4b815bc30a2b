package stringvalues

/** Read-only string names mapped to lists of values. */
interface StringValues {
    fun entries(): Set<Map.Entry<String, List<String>>>

    fun names(): Set<String>

    fun getAll(name: String): List<String>?

    fun forEach(body: (String, List<String>) -> Unit) {
        for ((name, values) in entries()) {
            body(name, values)
        }
    }
}

package app.text

/** A node of a linked list of values. */
class ValueHolder(@JvmField val capacity: Int, @JvmField val flag: Boolean) {
    @JvmField
    var value: Any? = null

    @JvmField
    var next: Any? = null
}

package text

object JoinHelper {
    @JvmStatic
    fun unexpectedElement(index: Int, list: List<*>): IllegalStateException =
        IllegalStateException("Unexpected element at index $index in " + list.joinToString())
}

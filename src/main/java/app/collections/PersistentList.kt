/*
 * Declares list operations (insert, append, filter, removal and replacement by index) that each
 * return a PersistentList, along with a builder() typed as PersistentListBuilder.
 */
package app.collections

import app.collections.builder.PersistentListBuilder
import app.collections.builder.Predicate

interface PersistentList : PersistentCollection<Any?>, Collection<Any?> {
    fun add(index: Int, element: Any?): PersistentList

    override fun addAll(elements: Collection<Any?>): PersistentList

    override fun add(element: Any?): PersistentList

    override fun builder(): PersistentListBuilder

    fun filter(predicate: Predicate<Any?>): PersistentList

    fun removeAt(index: Int): PersistentList

    operator fun set(index: Int, element: Any?): PersistentList
}

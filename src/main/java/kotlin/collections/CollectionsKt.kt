/*
 * Provides short-named static forwarders to Kotlin standard collection helpers: zipping, bulk add,
 * remove and retain, binary search, chunking, size estimation, trimming, flattening, joining,
 * minimum and maximum, and conversion to arrays and sets. Each method passes its arguments
 * through, sometimes with a fixed count or default mask, so its result and any exception are those
 * of the standard function it calls.
 */
package kotlin.collections

import ads.AdPhaseHolder
import java.util.ArrayList
import java.util.HashSet
import kotlin.jvm.functions.Function1
import kotlin.ranges.CharRange
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {

    companion object {

        @JvmStatic
        fun A(iterable: Iterable<*>, list: ArrayList<*>): List<Any?> {
            // Pairs elements by position and stops at the end of the shorter input.
            return CollectionsKt___CollectionsKt.zip(iterable, list)
        }

        @JvmStatic
        fun <T> c(collection: MutableCollection<in T>, elements: Iterable<T>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun <T> d(collection: MutableCollection<in T>, elements: Sequence<T>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun <T> e(collection: MutableCollection<in T>, elements: Array<out T>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun <T : Comparable<T>> f(list: List<T?>, element: T?): Int {
            // Mask 6 defaults the index range, so the whole list is searched. The list must be
            // sorted ascending, and a missing element gives minus its insertion point minus one.
            return CollectionsKt__CollectionsKt.`binarySearch$default`(list, element, 0, 0, 6, null)
        }

        @JvmStatic
        fun <T> g(size: Int, list: List<T>): List<List<T>> {
            // size must be positive, and the last chunk holds the remainder. Example: five
            // elements with size 2 give chunks of 2, 2 and 1.
            return CollectionsKt___CollectionsKt.chunked(list, size)
        }

        @JvmStatic
        fun h(iterable: Iterable<*>): Int {
            // Returns the real size for a Collection and 10 for any other Iterable.
            return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10)
        }

        @JvmStatic
        fun i(range: IntRange): Int {
            // Counts the values in the range, so 1..5 gives 5 and an empty range gives 0.
            return CollectionsKt___CollectionsKt.count(range)
        }

        @JvmStatic
        fun <T> j(list: List<T>): List<T> {
            // An empty list gives an empty list rather than throwing.
            return CollectionsKt___CollectionsKt.dropLast(list, 1)
        }

        @JvmStatic
        fun <T> k(collection: Collection<Iterable<T>>): List<T> {
            return CollectionsKt__IterablesKt.flatten(collection)
        }

        @JvmStatic
        fun <T> l(iterable: Iterable<T>, buffer: StringBuilder, separator: String?, transform: AdPhaseHolder?, mask: Int): Appendable {
            // The null prefix and postfix and the limit 0 are placeholders; the caller's mask
            // decides which of them take their defaults.
            return CollectionsKt___CollectionsKt.`joinTo$default`(iterable, buffer, separator, null, null, 0, null, transform, mask, null)
        }

        @JvmStatic
        fun <T> m(iterable: Iterable<T>, separator: String?, prefix: String?, postfix: String?, limit: Int, truncated: String?, transform: Function1<T, CharSequence>?, flags: Int): String {
            return CollectionsKt___CollectionsKt.`joinToString$default`(iterable, separator, prefix, postfix, limit, truncated, transform, flags, null)
        }

        @JvmStatic
        fun <T : Comparable<T>> n(collection: Collection<T>): T? {
            // Returns null for an empty collection.
            return CollectionsKt___CollectionsKt.maxOrNull_3(collection)
        }

        @JvmStatic
        fun <T : Comparable<T>> o(list: ArrayList<T>): T? {
            // Returns null for an empty list.
            return CollectionsKt___CollectionsKt.minOrNull_3(list)
        }

        @JvmStatic
        fun p(range: CharRange, other: CharRange): List<Char> {
            // Gives the characters of range followed by those of other, so overlap repeats them:
            // 'a'..'c' plus 'b'..'d' gives a, b, c, b, c, d.
            return CollectionsKt___CollectionsKt.plus(range, other)
        }

        @JvmStatic
        fun <T> q(list: MutableList<T>, predicate: Function1<T, Boolean>) {
            // Removes in place every element for which predicate returns true.
            CollectionsKt__MutableCollectionsKt.removeAll(list, predicate)
        }

        @JvmStatic
        fun <T> r(deque: ArrayDeque<T>) {
            // Throws NoSuchElementException when deque is empty.
            CollectionsKt__MutableCollectionsKt.removeFirst(deque)
        }

        @JvmStatic
        fun <T> s(set: java.util.AbstractSet<T>, predicate: Function1<T, Boolean>) {
            CollectionsKt__MutableCollectionsKt.retainAll(set, predicate)
        }

        @JvmStatic
        fun <T> t(collection: Collection<T>): T {
            // Throws when collection is empty or holds more than one element.
            return CollectionsKt___CollectionsKt.single(collection)
        }

        @JvmStatic
        fun <T> u(list: List<T>): List<T> {
            // Keeps at most the last two elements; a shorter list comes back whole.
            return CollectionsKt___CollectionsKt.takeLast(list, 2)
        }

        @JvmStatic
        fun v(list: ArrayList<Boolean>): BooleanArray {
            return CollectionsKt___CollectionsKt.toBooleanArray(list)
        }

        @JvmStatic
        fun w(list: ArrayList<Byte>) {
            CollectionsKt___CollectionsKt.toByteArray(list)
        }

        @JvmStatic
        fun <T> x(list: List<T>): HashSet<T> {
            // Duplicates in list collapse into a single entry.
            return CollectionsKt___CollectionsKt.toHashSet(list)
        }

        @JvmStatic
        fun y(list: ArrayList<Long>) {
            CollectionsKt___CollectionsKt.toLongArray(list)
        }

        @JvmStatic
        fun <T> z(collection: Collection<T>): MutableSet<T> {
            return CollectionsKt___CollectionsKt.toMutableSet(collection)
        }
    }
}

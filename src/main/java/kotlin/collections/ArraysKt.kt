/*
 * Provides short-named static entry points that forward to Kotlin standard array helpers:
 * appending an element, copying ranges between primitive and object arrays, filling arrays,
 * reading an optional element and joining elements into text. Each method only reorders its
 * arguments or fixes some of them, so the copying, bounds checks and exceptions all come from the
 * standard functions. Where a call passes a bit mask, its set bits choose which optional arguments
 * fall back to their defaults, and the placeholder values given for those arguments are ignored.
 */
package kotlin.collections

import kotlin.jvm.functions.Function1
import app.ads4.TaggedHolder
import viewport.ViewportInfo

class ArraysKt private constructor() : ArraysKt___ArraysKt() {

    companion object {

        @JvmStatic
        fun A(elements: Array<Any?>, element: ViewportInfo?): Array<Any?> {
            // Returns a new array one element longer than elements, with element at the end;
            // elements itself is left as it is.
            return ArraysKt___ArraysJvmKt.plus(elements, element as Any?)
        }

        @JvmStatic
        fun j(destinationOffset: Int, startIndex: Int, source: IntArray, destination: IntArray, endIndex: Int) {
            // Copies source indices startIndex until endIndex into destination from
            // destinationOffset onward; a range outside either array throws
            // IndexOutOfBoundsException.
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun k(endIndex: Int, source: FloatArray, destination: FloatArray) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, 0, 0, endIndex)
        }

        @JvmStatic
        fun l(source: CharArray, destination: CharArray, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, 0, startIndex, endIndex)
        }

        @JvmStatic
        fun m(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun n(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun o(destinationOffset: Int, endIndex: Int, source: IntArray, destination: IntArray, mask: Int) {
            // The caller supplies mask, so it decides which of offset, start and end take their
            // defaults.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, endIndex, mask, null)
        }

        @JvmStatic
        fun p(source: ByteArray, startIndex: Int, endIndex: Int, destination: ByteArray) {
            // Mask 2 defaults only destinationOffset, so the copied range lands at index 0 of
            // destination.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, startIndex, endIndex, 2, null)
        }

        @JvmStatic
        fun q(source: FloatArray, destination: FloatArray) {
            // Mask 6 defaults offset and start, so source indices 0 until 6 go to the front of
            // destination; a source shorter than 6 throws.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, 0, 6, 6, null)
        }

        @JvmStatic
        fun r(source: LongArray, destination: LongArray, destinationOffset: Int) {
            // Mask 12 defaults start and end, so all of source is copied into destination at
            // destinationOffset.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, 0, 12, null)
        }

        @JvmStatic
        fun s(source: Array<Any?>, destination: Array<Any?>, endIndex: Int, mask: Int): Array<Any?> {
            return ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, 0, endIndex, mask, null)
        }

        @JvmStatic
        fun t(value: Int, array: IntArray) {
            // Mask 6 defaults fromIndex and toIndex, so every element of the array becomes value.
            ArraysKt___ArraysJvmKt.`fill$default`(array, value, 0, 0, 6, null)
        }

        @JvmStatic
        fun u(array: LongArray) {
            // Like t, this fills the whole array, here with a fixed constant.
            ArraysKt___ArraysJvmKt.`fill$default`(array, -9187201950435737472L, 0, 0, 6, null)
        }

        @JvmStatic
        fun v(array: Array<Any?>, value: TaggedHolder?) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, value, 0, 0, 6, null)
        }

        @JvmStatic
        fun w(array: FloatArray): Float? {
            // Returns the element at index 3, or null when the array has fewer than four elements.
            return ArraysKt___ArraysKt.getOrNull(array, 3)
        }

        @JvmStatic
        fun x(elements: Array<Any?>, buffer: StringBuilder, transform: Function1<Any?, CharSequence>?) {
            // Mask 50 defaults separator, limit and truncated. Elements are therefore joined with
            // ", ", wrapped in < and >, passed through transform when one is given, and appended
            // to buffer.
            ArraysKt___ArraysKt.`joinTo$default`(elements, buffer, null, "<", ">", 0, null, transform, 50, null)
        }

        @JvmStatic
        fun y(array: ByteArray, separator: String?, prefix: String?, postfix: String?, limit: Int, transform: Function1<Byte, CharSequence>?, mask: Int): String {
            return ArraysKt___ArraysKt.`joinToString$default`(array, separator, prefix, postfix, limit, null, transform, mask, null)
        }

        @JvmStatic
        fun z(elements: Array<Any?>, separator: String?, prefix: String?, postfix: String?, mask: Int): String {
            return ArraysKt___ArraysKt.`joinToString$default`(elements, separator, prefix, postfix, 0, null, null, mask, null)
        }
    }
}

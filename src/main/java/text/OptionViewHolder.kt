/*
 * Holds a ParagraphIntrinsics together with a start and end index and compares holders by value.
 * Two holders are equal when all three fields match, and hashCode mixes the same three fields with
 * multiplier 31, so equal holders hash alike.
 */
package text

import paragraph.ParagraphIntrinsics

class OptionViewHolder(
        val intrinsics: ParagraphIntrinsics,
        val startIndex: Int,
        val endIndex: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OptionViewHolder &&
                intrinsics == other.intrinsics &&
                startIndex == other.startIndex &&
                endIndex == other.endIndex
    }

    override fun hashCode(): Int {
        var result = intrinsics.hashCode()
        result = 31 * result + startIndex
        result = 31 * result + endIndex

        return result
    }

    override fun toString(): String = "ParagraphIntrinsicInfo(" +
            "intrinsics=$intrinsics, " +
            "startIndex=$startIndex, " +
            "endIndex=$endIndex" +
            ")"
}

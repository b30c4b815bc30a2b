/*
 * Immutable set of paragraph formatting values with value equality. The constructor rejects a
 * specified negative line height. merge layers another style on top through the top-level merge
 * function: the other style's set values win and the receiver supplies the rest. toString renders
 * the Int-coded fields through their describe helpers.
 */
package text

import checks.Preconditions
import style.Hyphens
import style.LineBreak
import style.LineHeightStyle
import style.TextAlign
import style.TextDirection
import style.TextIndent
import style.TextMotion
import unit.TextUnit

class ParagraphStyle(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: TextIndent?,
    val platformStyle: PlayerView2?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: TextMotion?
) : Style {
    init {
        // A lineHeight equal to TextUnit.UNSPECIFIED skips the check. Otherwise its value must be
        // at least 0, so -1.5 throws with the message "lineHeight can't be negative (-1.5)". The
        // negated >= also rejects NaN, because NaN >= 0 is false.
        if (!TextUnit.areEqual(lineHeight, TextUnit.UNSPECIFIED) && !(TextUnit.getValue(lineHeight) >= 0.0f)) {
            Preconditions.throwIllegalArgumentException(
                "lineHeight can't be negative (${TextUnit.getValue(lineHeight)})"
            )
        }
    }

    /**
     * A null other returns this unchanged. Otherwise each of other's fields is passed as an
     * override, and the top-level merge returns this itself when every override is unset or equal
     * to the receiver's value.
     */
    fun merge(other: ParagraphStyle?): ParagraphStyle = if (other == null) this else merge(
        this, other.textAlign, other.textDirection, other.lineHeight,
        other.textIndent, other.platformStyle, other.lineHeightStyle,
        other.lineBreak, other.hyphens, other.textMotion
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // lineHeight is compared through TextUnit.areEqual rather than ==. All other fields use
        // plain equality, with nullable ones compared by equals.
        return other is ParagraphStyle &&
                textAlign == other.textAlign &&
                textDirection == other.textDirection &&
                TextUnit.areEqual(lineHeight, other.lineHeight) &&
                textIndent == other.textIndent &&
                platformStyle == other.platformStyle &&
                lineHeightStyle == other.lineHeightStyle &&
                lineBreak == other.lineBreak &&
                hyphens == other.hyphens &&
                textMotion == other.textMotion
    }

    override fun hashCode(): Int {
        var result = textAlign
        result = 31 * result + textDirection
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak
        result = 31 * result + hyphens
        result = 31 * result + (textMotion?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String = "ParagraphStyle(" +
            "textAlign=${TextAlign.describe(textAlign)}, " +
            "textDirection=${TextDirection.describe(textDirection)}, " +
            "lineHeight=${TextUnit.describe(lineHeight)}, " +
            "textIndent=$textIndent, " +
            "platformStyle=$platformStyle, " +
            "lineHeightStyle=$lineHeightStyle, " +
            "lineBreak=${LineBreak.describe(lineBreak)}, " +
            "hyphens=${Hyphens.describe(hyphens)}, " +
            "textMotion=$textMotion" +
            ")"
}

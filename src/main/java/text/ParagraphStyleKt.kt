/*
 * Combines a base ParagraphStyle with per-field overrides, where a sentinel marks a field as not
 * overridden. merge first checks whether every override is unset or already equal to the base. If
 * so, it returns the base object. Otherwise it builds a new ParagraphStyle field by field, which
 * reruns the constructor's line-height check.
 */
package text

import style.LineHeightStyle
import style.TextIndent
import style.TextMotion
import unit.TextUnit

val UnsetInt = 0
val UnsetLineHeight = TextUnit.UNSPECIFIED

// Int.MIN_VALUE (0 for lineBreak), null and an unspecified lineHeight mean "keep the style's value".
fun merge(
    style: ParagraphStyle,
    textAlign: Int,
    textDirection: Int,
    lineHeight: Long,
    textIndent: TextIndent?,
    platformStyle: PlayerView2?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: Int,
    hyphens: Int,
    textMotion: TextMotion?
): ParagraphStyle {
    // lineHeight is unspecified when its unit bits are all zero
    if (
        (textAlign == Int.MIN_VALUE || textAlign == style.textAlign) &&
        ((lineHeight and 0xff00000000L) == 0L || TextUnit.areEqual(lineHeight, style.lineHeight)) &&
        (textIndent == null || textIndent == style.textIndent) &&
        (textDirection == Int.MIN_VALUE || textDirection == style.textDirection) &&
        (platformStyle == null || platformStyle == style.platformStyle) &&
        (lineHeightStyle == null || lineHeightStyle == style.lineHeightStyle) &&
        (lineBreak == 0 || lineBreak == style.lineBreak) &&
        (hyphens == Int.MIN_VALUE || hyphens == style.hyphens) &&
        (textMotion == null || textMotion == style.textMotion)) {
        // Returning the same instance avoids an allocation and keeps identity. For example,
        // merge(style, Int.MIN_VALUE, style.textDirection, ...) with every other argument unset
        // gives back style itself.
        return style
    }

    return ParagraphStyle(
        textAlign = if (textAlign == Int.MIN_VALUE) style.textAlign else textAlign,
        textDirection = if (textDirection == Int.MIN_VALUE) style.textDirection else textDirection,
        lineHeight = if ((lineHeight and 0xff00000000L) == 0L) style.lineHeight else lineHeight,
        textIndent = textIndent ?: style.textIndent,
        platformStyle = if (style.platformStyle == null || platformStyle != null) platformStyle else style.platformStyle,
        lineHeightStyle = lineHeightStyle ?: style.lineHeightStyle,
        lineBreak = if (lineBreak == 0) style.lineBreak else lineBreak,
        hyphens = if (hyphens == Int.MIN_VALUE) style.hyphens else hyphens,
        textMotion = textMotion ?: style.textMotion
    )
}

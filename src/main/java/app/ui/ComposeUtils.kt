/*
 * Supplies a text style through a composition local and draws text with it. ProvideDefault merges
 * a given style into the style currently held by defaultLocal and provides the result to its
 * content. Text resolves omitted arguments, picks a color, merges its own values with a style
 * (read from defaultLocal when the style argument is defaulted) and passes everything to
 * MaterialComponents.coreText. Both functions open a restart group, pack per-parameter change
 * flags into integers to decide whether they can skip, and on exit install a lambda that calls
 * them again with stored arguments.
 */
package app.ui

import composition.ComposerImpl
import composition.ProvidableLocal
import composition.ProvidedEntry
import composition.RuntimeFunctions
import decoration.TextDecoration
import font.FontStyle
import font.FontWeight
import graphics.ColorValue
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import material.MaterialComponents
import modifier.Modifier3
import modifier.ModifierCompanion
import app.render.ComposeLambda
import text.LayoutResultState
import text.TextStyleSpec
import unit.TextUnits

object ComposeUtils {

    /**
     * Created once in the object's init from DefaultValueProvider.instance; ProvideDefault reads
     * and re-provides it, and Text reads it when its style argument is defaulted.
     */
    @JvmField
    val defaultLocal: ProvidableLocal

    init {
        androidx.compose.runtime.d_2.k()
        val provider = DefaultValueProvider.instance
        defaultLocal = ProvidableLocal(provider)
    }

    @JvmStatic
    fun ProvideDefault(value: TextStyleSpec, content: Function2<ComposerImpl, Int, Unit>, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(1772272796)
        // changedObject runs on every call, before the skipping check. Example: BranchLambda
        // passes changed 48; with value unchanged, (2 or 48) and 0x5B is 18, so the call skips
        // when the composer is skipping; with value changed, (4 or 48) and 0x5B is 20 and the body
        // runs.
        if ((((if (composer.changedObject(value)) 4 else 2) or changed) and 0x5B) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val arr = arrayOfNulls<ProvidedEntry>(1)
            val compositionLocal = defaultLocal
            // Merge the given style into the one currently provided.
            arr[0] = compositionLocal.provides((composer.consume(compositionLocal) as TextStyleSpec).merge(value))
            RuntimeFunctions.provideLocals(arr, content, composer, 56)
        }
        val t = composer.endRestartGroup()
        if (t != null) {
            // When there is a restart scope, it gets a ComposeLambda built from the same value,
            // content and changed.
            t.updateBlock = ComposeLambda(value, content, changed, 4)
        }
    }

    @JvmStatic
    fun Text(
        text: String,
        modifier: Modifier3?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: Function1<LayoutResultState, Unit>?,
        style: TextStyleSpec?,
        composer: ComposerImpl,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) {
        // Each parameter has its own bit field in changed or changed1, while changed2 holds one
        // bit per parameter marking it as left at its default.
        composer.startRestartGroup(-366126944)
        var color = color
        var fontSize = fontSize
        var letterSpacing = letterSpacing
        var lineHeight = lineHeight
        var overflow = overflow
        var softWrap = softWrap
        var maxLines = maxLines
        var dirty: Int
        // When the caller left text's field clear, the composer is asked: 4 means changed and 2
        // means the same. The later parameters follow this pattern with their own field values,
        // such as 32 or 16 for modifier and 256 or 128 for color.
        if ((changed and 0xE) == 0) {
            dirty = (if (composer.changedObject(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = changed2 and 2
        // A defaulted parameter ORs in fixed bits, 0x30 here, instead of being compared, so the
        // skip test treats it as unchanged.
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedObject(modifier)) 32 else 16)
        }
        val colorDefault = changed2 and 4
        if (colorDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedLong(color)) 256 else 128)
        }
        val fontSizeDefault = changed2 and 8
        if (fontSizeDefault != 0) {
            dirty = dirty or 0xC00
        } else if ((changed and 0x1C00) == 0) {
            dirty = dirty or (if (composer.changedLong(fontSize)) 2048 else 1024)
        }
        var dirtyWeight = dirty or 0x6000
        val fontWeightDefault = changed2 and 0x20
        var styleBit = 65536
        var currentFontWeight: FontWeight?
        if (fontWeightDefault != 0) {
            dirtyWeight = 0x36000 or dirty
            currentFontWeight = fontWeight
        } else if ((0x70000 and changed) == 0) {
            currentFontWeight = fontWeight
            dirtyWeight = dirtyWeight or (if (composer.changedObject(fontWeight)) 131072 else 65536)
        } else {
            currentFontWeight = fontWeight
        }
        val fontStyleDefault = changed2 and 0x40
        var currentFontStyle: FontStyle?
        if (fontStyleDefault != 0) {
            dirtyWeight = dirtyWeight or 0x180000
            currentFontStyle = fontStyle
        } else {
            currentFontStyle = fontStyle
            if ((changed and 0x380000) == 0) {
                dirtyWeight = dirtyWeight or (if (composer.changedObject(fontStyle)) 1048576 else 524288)
            }
        }
        var dirtyHigh = dirtyWeight or 0x6C00000
        val decorationDefault = changed2 and 0x200
        var currentDecoration: TextDecoration?
        if (decorationDefault != 0) {
            dirtyHigh = dirtyWeight or 0x36C00000
            currentDecoration = textDecoration
        } else if ((0x70000000 and changed) == 0) {
            currentDecoration = textDecoration
            dirtyHigh = dirtyHigh or (if (composer.changedObject(textDecoration)) 536870912 else 268435456)
        } else {
            currentDecoration = textDecoration
        }
        var dirty1 = changed1 or 6
        val overflowDefault = changed2 and 0x800
        if (overflowDefault != 0) {
            dirty1 = changed1 or 0x36
        } else if ((changed1 and 0x70) == 0) {
            dirty1 = dirty1 or (if (composer.changedInt(overflow)) 32 else 16)
        }
        val dirty1SoftWrap = dirty1 or 0x180
        val maxLinesDefault = changed2 and 0x2000
        val dirty1MaxLines = (if (maxLinesDefault != 0) dirty1 or 0xD80 else if ((changed1 and 0x1C00) == 0) dirty1SoftWrap or (if (composer.changedInt(maxLines)) 2048 else 1024) else dirty1SoftWrap) or 0x6000
        // style is compared only when it was passed explicitly; a changed style moves its bit from
        // 65536 to 131072, which fails the skip test.
        if ((changed2 and 0x8000) == 0 && composer.changedObject(style)) {
            styleBit = 131072
        }
        var dirtyLow = dirty1MaxLines or styleBit
        val resultModifier: Modifier3?
        val resultOnTextLayout: Function1<LayoutResultState, Unit>?
        val resultStyle: TextStyleSpec?
        if ((dirtyHigh and 0x5B6DB6DB) == 306783378 && (dirtyLow and 0x5B6DB) == 74898 && composer.getSkipping()) {
            // Reached only when every checked field matches 0x12492492 or 0x12492, whose set bits
            // are the same answers (2, 16, 128, 1024, 65536 and so on). A changed answer (4, 32,
            // 256, 2048, ...) leaves that bit clear and fails, while defaulted fields such as 0x30
            // or 0x180 include it and pass. Bit 0 is in the mask but not in the pattern, so a call
            // made with changed or 1 never skips here.
            composer.skipToGroupEnd()
            resultModifier = modifier
            resultOnTextLayout = onTextLayout
            resultStyle = style
        } else {
            composer.startDefaults()
            var resolvedDecoration: TextDecoration?
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                // Reached when bit 0 of changed is set and defaults are still valid, which is how
                // TextLambda calls back with values already resolved. The defaults group is then
                // skipped, the arguments are used as given, and style's bits are cleared from
                // dirtyLow when style was defaulted.
                composer.skipToGroupEnd()
                if ((changed2 and 0x8000) != 0) {
                    dirtyLow = dirtyLow and 0x70000.inv()
                }
                resultModifier = modifier
                resultOnTextLayout = onTextLayout
                resolvedDecoration = currentDecoration
                resultStyle = style
            } else {
                // Defaulted arguments get their fallbacks here: ModifierCompanion.instance,
                // unspecified color and font size, null weight and font style, overflow 1 and
                // maxLines Int.MAX_VALUE. When bit 0x8000 of changed2 is set, style is read from
                // defaultLocal.
                resultModifier = if (modifierDefault != 0) ModifierCompanion.instance else modifier
                if (colorDefault != 0) {
                    color = ColorValue.unspecified
                }
                if (fontSizeDefault != 0) {
                    fontSize = TextUnits.unspecified
                }
                resolvedDecoration = null
                if (fontWeightDefault != 0) {
                    currentFontWeight = null
                }
                if (fontStyleDefault != 0) {
                    currentFontStyle = null
                }
                letterSpacing = TextUnits.unspecified
                if (decorationDefault == 0) {
                    resolvedDecoration = currentDecoration
                }
                softWrap = true
                overflow = if (overflowDefault != 0) 1 else overflow
                if (maxLinesDefault != 0) {
                    maxLines = Int.MAX_VALUE
                }
                resultOnTextLayout = UnitLambda.instance
                if ((changed2 and 0x8000) != 0) {
                    resultStyle = composer.consume(defaultLocal) as TextStyleSpec?
                    dirtyLow = dirtyLow and 0x70000.inv()
                } else {
                    resultStyle = style
                }
                lineHeight = letterSpacing
            }
            composer.endDefaults()
            composer.startReplaceableGroup(1557613088)
            val unspecifiedColor = ColorValue.unspecified
            var textColor: Long
            if (color != unspecifiedColor) {
                textColor = color
            } else {
                // Fall back to the style's color, then to the current content color and alpha.
                textColor = resultStyle!!.color()
                if (textColor == unspecifiedColor) {
                    textColor = ColorValue.withAlpha((composer.consume(ContentColorLocals.localContentColor) as ColorValue).value, (composer.consume(ContentAlphaLocals.localContentAlpha) as Number).toFloat())
                }
            }
            composer.endGroup(false)
            // resultStyle is asserted non-null and merged with a TextStyleSpec built from this
            // call's resolved color, size, weight, font style, spacing, decoration and line
            // height.
            val mergedStyle = resultStyle!!.merge(TextStyleSpec(textColor, fontSize, currentFontWeight, currentFontStyle, letterSpacing, resolvedDecoration, lineHeight, 175952))
            // Shifting dirtyLow left by 9 moves the overflow field (0x70) to 0xE000 and the
            // maxLines field (0x1C00) to 0x380000, where the masks below keep them. Text and
            // modifier pass through as dirtyHigh and 0x7E, and 0xC00 and 0x30000 are fixed.
            // Example: an unchanged overflow, 16, becomes 0x2000.
            val shifted = dirtyLow shl 9
            MaterialComponents.coreText(text, resultModifier, mergedStyle, resultOnTextLayout, overflow, softWrap, maxLines, composer,
                (dirtyHigh and 0x7E) or 0xC00 or (shifted and 0xE000) or 0x30000 or (shifted and 0x380000))
            currentDecoration = resolvedDecoration
        }

        val t = composer.endRestartGroup()
        if (t != null) {
            // The restart lambda captures the resolved values rather than the raw arguments, along
            // with the original flags. TextLambda adds bit 0, so the next run reuses these values.
            t.updateBlock = TextLambda(text, resultModifier, color, fontSize, currentFontWeight, currentFontStyle, letterSpacing, currentDecoration, lineHeight, overflow, softWrap, maxLines, resultOnTextLayout, resultStyle, changed, changed1, changed2)
        }
    }
}

/*
 * Runs two-argument callbacks chosen by the kind fixed at construction, casting each argument to
 * the type its kind expects. Kinds 0 to 4 save text styles through a SaverScope, and kinds 2 to 4
 * produce exactly what RestoreFunction kinds 0 to 2 read back. Kinds 5 to 8 and 14 to 17 each take
 * an accumulator and one coroutine context element, in the shape of a fold step. Kind 12 computes
 * a retry delay in milliseconds, and any kind outside 0 to 17 returns the second argument
 * unchanged.
 */
package text

import android.os.Bundle
import com.inmobi.media.Hc
import com.inmobi.media.pi_2
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import graphics.Color
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import org.json.JSONObject
import request.RequestBuilder
import retry.DelayScope
import retry.PlayerInterface
import retry.RetrySettings
import saveable.SaverScope
import style.LineBreak
import style.TextMotion
import style.TextMotionMode
import threadcontext.ThreadContextState
import unit.TextUnit

// Two-argument lambdas, selected by kind.
class SaverFunction(private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Always selects kind 12, the retry delay.
     */
    constructor(settings: RetrySettings) : this(12)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as SaverScope;
                p2 as SpanStyle;
                // The list holds fourteen entries identified only by position. Index 5 always
                // holds -1, and fontStyle, fontSynthesis and fontFeatureSettings are stored
                // without a saver.
                return arrayListOf(
                    Savers.save(Color(p2.foreground.color()), Savers.ColorSaver, p1),
                    Savers.save(TextUnit(p2.fontSize), Savers.TextUnitSaver, p1),
                    Savers.save(p2.fontWeight, Savers.FontWeightSaver, p1),
                    p2.fontStyle,
                    p2.fontSynthesis,
                    -1,
                    p2.fontFeatureSettings,
                    Savers.save(TextUnit(p2.letterSpacing), Savers.TextUnitSaver, p1),
                    Savers.save(p2.baselineShift, Savers.BaselineShiftSaver, p1),
                    Savers.save(p2.textGeometricTransform, Savers.TextGeometricTransformSaver, p1),
                    Savers.save(p2.localeList, Savers.LocaleListSaver, p1),
                    Savers.save(Color(p2.background), Savers.ColorSaver, p1),
                    Savers.save(p2.textDecoration, Savers.TextDecorationSaver, p1),
                    Savers.save(p2.shadow, Savers.ShadowSaver, p1)
                );
            }
            1 -> {
                p1 as SaverScope;
                p2 as ListenerWrapper;
                return arrayListOf(
                    Savers.save(p2.style, Savers.SpanStyleSaver, p1),
                    Savers.save(p2.focusedStyle, Savers.SpanStyleSaver, p1),
                    Savers.save(p2.hoveredStyle, Savers.SpanStyleSaver, p1),
                    Savers.save(p2.pressedStyle, Savers.SpanStyleSaver, p1)
                );
            }
            2 -> {
                p1 as SaverScope;
                p2 as PlayerView2;
                return arrayListOf(p2.enabled, PlatformStyleTag());
            }
            3 -> {
                p1 as SaverScope;
                p2 as LineBreak;
                return p2.value;
            }
            4 -> {
                p1 as SaverScope;
                p2 as TextMotion;
                return arrayListOf(TextMotionMode(p2.mode), p2.enabled);
            }
            5 -> {
                p1 as String;
                p2 as CoroutineContext.Element;
                return CombinedContext.b(p1, p2);
            }
            6 -> {
                p1 as CoroutineContext;
                p2 as CoroutineContext.Element;
                return CoroutineContext.DefaultImpls.a(p1, p2);
            }
            7 -> {
                p1 as Boolean;
                p2 as CoroutineContext.Element;
                // Returns true once the accumulator is true or the element is copyable, so folding
                // from false tells whether any element is a CopyableThreadContextElement.
                return if (p1.not() &&
                    p2 !is CopyableThreadContextElement<*>) (false) else (true);
            }
            8 -> {
                p1 as CoroutineContext;
                p2 as CoroutineContext.Element;
                // A copyable element is added as its copyForChild() result rather than as itself;
                // other elements are added unchanged.
                if (p2 is CopyableThreadContextElement<*>) {
                    return p1.plus(p2.copyForChild());
                }
                return p1.plus(p2 as CoroutineContext);
            }
            9 -> {
                p1 as Bundle;
                p2 as String;
                return Hc.a(p1, p2);
            }
            10 -> {
                p1 as String;
                p2 as Map<*, *>;
                return pi_2.a(p1, p2);
            }
            11 -> {
                p1 as PlayerInterface;
                p2 as RequestBuilder;
                return kotlin.Unit;
            }
            12 -> {
                p1 as DelayScope;
                // exponential backoff capped at one minute, plus up to a second of jitter
                return min((2.0.pow((p2 as Int) - 1) * 1000L).toLong(),
                    60000L) + Random.Default.nextLong(1000L);
            }
            13 -> {
                p1 as JSONObject;
                p2 as Int;
                return TimeoutConfigurations.a(
                    p1, p2);
            }
            14 -> {
                p1 as Int;
                p2 as CoroutineContext.Element;
                // Ignores the element, so a fold from 0 counts the elements.
                return p1 + 1;
            }
            15 -> {
                p2 as CoroutineContext.Element;
                if (p2 !is ThreadContextElement<*>) {
                    return p1;
                } else {
                    // A non-Int accumulator counts as 1. Folding from 0, the first
                    // ThreadContextElement turns 0 into that element, the second sees the element
                    // and gives 2, and the third gives 3. One such element therefore yields the
                    // element itself, and several yield their count.
                    var accumulated = p1 as? Int ?: 1;
                    return if (accumulated == 0) (p2) else ((accumulated + 1));
                }
            }
            16 -> {
                p1 as ThreadContextElement<*>?;
                p2 as CoroutineContext.Element;
                // Keeps the first ThreadContextElement found; the accumulator stays null until one
                // appears.
                if (p1 != null) {
                    return p1;
                }
                return if (p2 is ThreadContextElement<*>) (p2) else (null);
            }
            17 -> {
                p1 as ThreadContextState;
                p2 as CoroutineContext.Element;
                if (p2 is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val element = p2 as ThreadContextElement<Any?>;
                    // The previous value from updateThreadContext and its element go into the same
                    // slot, values first and then elements. The index advances only after both
                    // writes, so the holders need a slot for each thread element from the starting
                    // index on.
                    val oldValue = element.updateThreadContext(p1.context);
                    p1.values[p1.index] = oldValue;
                    p1.elements[p1.index++] = element;
                }
                return p1;
            }
            else -> {
                p1 as SaverScope;
                // Returns the value unchanged, so saving with this kind is the identity.
                return p2;
            }
        }
    }
}

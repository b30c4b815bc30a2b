/*
 * Returns a touch-target modifier sized from the current view configuration's minimum touch target
 * size when the enforcement local is true, and ModifierCompanion.instance otherwise. The companion
 * exposes one shared instance of arity 3, and the local lookups are wrapped in their own
 * replaceable group.
 */
package app.ui

import composition.ComposerImpl
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import modifier.Modifier3
import modifier.ModifierCompanion
import platform.PlatformLocals
import platform.ViewConfig

class ComposedModifier(arity: Int) : Lambda<Any?>(arity), Function3<Modifier3, ComposerImpl, Int, Any?> {

    public override fun invoke(modifier: Modifier3, composer: ComposerImpl, ignored: Int): Any {
        composer.startReplaceableGroup(1220403677)
        val result = if (composer.consume(TouchTargetLocals.localEnforcement) as Boolean) {
            TouchTargetModifier((composer.consume(PlatformLocals.localViewConfiguration) as ViewConfig).minimumTouchTargetSize())
        } else {
            ModifierCompanion.instance
        }
        composer.endGroup(false)
        return result
    }

    companion object {

        @JvmField
        val instance: ComposedModifier

        init {
            val composedModifier = ComposedModifier(3)
            instance = composedModifier
        }
    }
}

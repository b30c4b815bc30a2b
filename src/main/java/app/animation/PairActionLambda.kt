/*
 * Holds composable callbacks that take a Composer and a changed-flags Int, selected by kind. Kind
 * 0 animates a transition toward a target state, and any other kind provides default settings
 * around captured content.
 */
package app.animation

import app.compose.ComposableLambdas
import app.runtime.Composer
import app.runtime.Updater
import app.ui.ComposeUtils
import app.ui.ProvideDefault
import app.ui.ProvidedContent
import kotlin.jvm.internal.Lambda

/**
 * Two-argument composable lambda whose behaviour is selected by [kind].
 */
class PairActionLambda(val first: Any?, val second: Any?, val count: Int, val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when(kind) {
            0 -> {
                val composer = p1 as Composer
                val transition = first as Transition
                // Forces the lowest bit on in the stored flags before updating them.
                val flags = Updater.updateChangedFlags(count or 1)
                transition.animateTo(second, composer, flags)
                Unit
            }
            else -> {
                val composer = p1 as Composer
                // When masked bits equal 2 and the composer can skip, nothing is recomposed.
                // Otherwise the settings are provided around the remembered content, with the
                // stored count passed on.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                }
                else {
                    val defaultSettings = (first as ProvideDefault).settings
                    ComposeUtils.provide(
                        defaultSettings,
                        ComposableLambdas.rememberLambda(composer, 181426554, ProvidedContent(second as Function2<Composer, Int, Unit>, count, 0)),
                        composer,
                        48
                    )
                }
                Unit
            }
        }
    }
}

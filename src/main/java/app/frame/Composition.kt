package app.frame

import app.compose.ComposableFunction
import app.runtime.Composer

/** Composition of one view; [state] 1 = not yet activated, 0 = active, 2 = cancelled, 3 = disposed. */
class Composition(val parent: CompositionParent) {
    val lock = Any()
    var state: Int = 1
    val composer = Composer()
}

/** Owner that runs a composition's initial pass. */
interface CompositionParent {
    fun composeInitial(composition: Composition, content: ComposableFunction)
}

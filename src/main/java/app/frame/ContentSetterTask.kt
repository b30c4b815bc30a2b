package app.frame

import app.runtime.Composer

/** Composes [content] for [viewState]. */
class ContentSetterTask(val viewState: ComposeViewState, val content: Function2<Composer, Int, Unit>, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}

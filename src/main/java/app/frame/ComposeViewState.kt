package app.frame

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import app.runtime.Composer

/** Composition state kept by a compose view. */
class ComposeViewState(val composition: Composition) : DefaultLifecycleObserver {
    var disposed: Boolean = false
    var content: Function2<Composer, Int, Unit>? = null
    var observedLifecycle: Lifecycle? = null
}

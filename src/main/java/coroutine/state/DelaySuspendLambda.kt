package coroutine.state

import geometry.Position
import pkg.press.PressScope

// Press handler that does nothing.
private suspend fun delaySuspend(target: PressScope, duration: Position) {
}

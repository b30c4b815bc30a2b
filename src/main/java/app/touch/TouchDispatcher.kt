package app.touch

import app.input.DispatchMode

/** Holds whether the current gesture is dispatched to the interop view. */
class TouchDispatcher {
    var dispatchState: DispatchMode = DispatchMode.Unknown
}

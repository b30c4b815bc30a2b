package app.animation

/** An animation whose setup is deferred until the transition needs it. */
class DeferredAnimation

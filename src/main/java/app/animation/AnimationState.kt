package app.animation

/** One animation registered on a [Transition]. */
class AnimationState

package app.animation

/** A transition with its child transitions and running animations. */
class Transition {
    val children = ArrayList<Transition>()
    val animations = ArrayList<AnimationState>()
    val deferredAnimations = ArrayList<DeferredAnimation>()
}

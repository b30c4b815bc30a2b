package app.runtime

/** Composer state read around a composition's first pass. */
class Composer {
    var reusingGroup: Int = -1
    var reusing: Boolean = false
    var composing: Boolean = false
}

package app.runtime

/** Observable boolean flag. */
class FlagState(var value: Any? = false)

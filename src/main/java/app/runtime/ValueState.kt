package app.runtime

/** Observable holder of one value. */
class ValueState(var value: Any?)

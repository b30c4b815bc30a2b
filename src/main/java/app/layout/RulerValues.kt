package app.layout

/** Inset values per edge. */
class RulerValues(val entries: MutableMap<Any?, Any?> = HashMap())

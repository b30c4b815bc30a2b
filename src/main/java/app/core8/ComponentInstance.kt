package app.core8

/** The single shared instance a component registrar hands out for its type-3 component. */
object ComponentInstance

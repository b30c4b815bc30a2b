package app.layout

/** Node providing inset rulers from [insetsState]. */
class RulerProviderNode(val insetsState: InsetsState)

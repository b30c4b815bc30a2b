package app.media2

/** Kind of gradient. */
enum class GradientType { LINEAR, RADIAL }

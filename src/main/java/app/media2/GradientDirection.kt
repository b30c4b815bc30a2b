package app.media2

/** Direction of a gradient. */
enum class GradientDirection { HORIZONTAL, VERTICAL }

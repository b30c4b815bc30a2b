package app.graphics

/** Outline given by an arbitrary [path]. */
class GenericOutline(val path: GraphicsPath)

package app.imageutil

/** Hardware bitmap policy for API levels 26 and 27, where they are allowed with limits. */
class LimitedHardwareBitmapPolicy : HardwareBitmapPolicy(true)

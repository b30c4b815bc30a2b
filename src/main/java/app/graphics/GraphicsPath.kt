package app.graphics

import android.graphics.Path

class GraphicsPath(val internalPath: Path = Path())

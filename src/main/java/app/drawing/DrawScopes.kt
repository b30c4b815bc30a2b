package app.drawing

import app.graphics.Brush
import app.graphics.GraphicsPath
import app.node.ContentDrawScope

object DrawScopes {
    @JvmStatic
    fun drawPath(scope: ContentDrawScope, path: GraphicsPath, brush: Brush, alpha: Float, style: Any?, flags: Int) {
        if (scope is PathDrawer) scope.drawPath(path, brush, alpha, style)
    }

    /** Draw scopes able to paint a path. */
    interface PathDrawer {
        fun drawPath(path: GraphicsPath, brush: Brush, alpha: Float, style: Any?)
    }
}

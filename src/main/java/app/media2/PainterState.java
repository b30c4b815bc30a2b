/*
 * Immutable holder of alpha, a layout-direction value and a content scale, with hasIntrinsicSize
 * derived once at construction.
 */
package app.media2;

import app.render.p_2;

import app.media2.m_2;
import app.media2.w_2;

public final class PainterState {
    public final float alpha;
    public final m_2 layoutDirection;
    public final p_2 contentScale;
    public final boolean hasIntrinsicSize;

    public PainterState(float alpha, m_2 layoutDirection, p_2 contentScale) {
        this.alpha = alpha;
        this.layoutDirection = layoutDirection;
        this.contentScale = contentScale;
        // Any layout direction that is not a w_2, including null, which instanceof rejects, gives
        // false.
        this.hasIntrinsicSize = layoutDirection instanceof w_2 ? ((w_2) layoutDirection).a.c : false;
    }
}

package app.painter;

import v2.m_2;

/**
 * Defines the environment for drawing operations, providing density, size, and layout direction.
 */
public interface DrawContext {
    public v2.d_2 getDensity();
    /**
     * Returns two floats packed into one long; see DefaultDrawContext for the unspecified value.
     */
    public long getSize();
    public m_2 getLayoutDirection();
}

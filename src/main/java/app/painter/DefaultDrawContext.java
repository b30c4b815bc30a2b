package app.painter;

import v2.m_2;

/**
 * Default context: density and font scale of 1, unspecified size, left-to-right layout.
 */
public final class DefaultDrawContext implements DrawContext {
    /**
     * Shared instance; every getter returns a static constant, never a new object.
     */
    public static final DefaultDrawContext INSTANCE = new DefaultDrawContext();

    public static final m_2 defaultLayoutDirection = m_2.Ltr;
    /**
     * Handed to callers directly, so all callers share this one object.
     */
    public static final v2.e_2 defaultDensity = new v2.e_2(1.0f, 1.0f);

    @Override
    public v2.d_2 getDensity() {
        return defaultDensity;
    }

    @Override
    public long getSize() {
        // Packed (NaN, NaN): the size is unspecified.
        return 9205357640488583168L;
    }

    @Override
    public m_2 getLayoutDirection() {
        return defaultLayoutDirection;
    }
}

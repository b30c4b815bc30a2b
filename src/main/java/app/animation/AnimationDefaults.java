/*
 * Shared easing constants, built once when the class is first loaded.
 */
package app.animation;

import app.animation.s_2;

public abstract class AnimationDefaults {
    public static final s_2 EASING = new s_2(0.4F, 0.2F);
    public static final a6.d_2 STANDARD_EASING;

    static {
        new s_2(0.0F, 0.2F);
        new s_2(0.4F, 1.0F);
        STANDARD_EASING = new a6.d_2(14);
    }
}

package config;

import android.graphics.Typeface;

/** The typeface of screen titles; null keeps the default typeface. */
public final class Fonts {
    public static Typeface typeface;

    private Fonts() {
    }
}

package common;

import android.graphics.Typeface;

// The typeface of screen titles.
public final class FontProvider {
    public static Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    private FontProvider() {
    }
}

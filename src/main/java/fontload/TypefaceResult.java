package fontload;

import android.graphics.Typeface;

/** Outcome of a font request: result 0 with the typeface, or a failure code. */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}

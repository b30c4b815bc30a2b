package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * Builds typefaces from downloaded font files.
 */
public final class TypefaceCompatHelper {
    public static final TypefaceCompatHelper impl = new TypefaceCompatHelper();

    /** The typeface of the first font file, or null when it cannot be read. */
    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (android.os.ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].getUri(), "r")) {
            if (pfd == null) {
                return null;
            }
            return new Typeface.Builder(pfd.getFileDescriptor()).build();
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }
}

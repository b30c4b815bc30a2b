package fontcompat;

import android.graphics.Typeface;

// Told when a downloadable font is ready or failed.
public interface FontLoadCallback {
    void onFontRetrieved(Typeface typeface);

    default void onFontRetrievalFailed(int reason) {
    }
}

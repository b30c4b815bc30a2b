package cues;

import android.graphics.Bitmap;

/**
 * One subtitle cue: text or bitmap.
 */
public final class Cue {
    public final CharSequence text;
    public final Bitmap bitmap;

    public Cue(CharSequence text, Bitmap bitmap) {
        this.text = text;
        this.bitmap = bitmap;
    }
}

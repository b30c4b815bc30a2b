package cues;

import android.graphics.Bitmap;

public final class CueBuilder {
    public CharSequence text;
    public Bitmap bitmap;

    public Cue build() {
        return new Cue(text, bitmap);
    }
}

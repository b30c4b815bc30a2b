package cueinfo;

import cue.TextCueBuilder;

/**
 * The text and settings of one WebVTT cue, turned into a cue builder.
 */
public final class CueSettings {
    public CharSequence text;
    public int lineType = Integer.MIN_VALUE;
    public float line = -3.4028235E38f;
    public float position = -3.4028235E38f;
    public float size = 1.0f;
    public int textAlignment = 2;

    public final TextCueBuilder toBuilder() {
        TextCueBuilder builder = new TextCueBuilder();
        builder.text = this.text == null ? "" : this.text;
        return builder;
    }
}

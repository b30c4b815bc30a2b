package cueinfo;

import android.text.Layout;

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
        builder.line = line;
        builder.lineType = lineType;
        builder.position = position;
        builder.size = size;
        // start 1 and left 4 align normal, center 2 centre, end 3 and right 5 opposite
        builder.textAlignment = textAlignment == 2 ? Layout.Alignment.ALIGN_CENTER
                : textAlignment == 3 || textAlignment == 5 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        return builder;
    }
}

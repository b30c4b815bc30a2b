package webvtt;

import cues.CueBuilder;

/** What a WebVTT cue's settings say: line, position, size and alignment, and its text. */
public class CueInfoBuilder {
    public CharSequence text;
    public float line = -Float.MAX_VALUE;
    public boolean lineIsPercentage;
    public float position = -Float.MAX_VALUE;
    public float size = 1.0f;
    public String align = "center";

    /** A cue builder holding the text; the settings stay on this info. */
    public CueBuilder toCueBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        return builder;
    }
}

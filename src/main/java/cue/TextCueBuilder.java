package cue;

import android.text.Layout;

import androidx.media3.common.text.Cue;

/** Collects a WebVTT cue's text and placement, then builds the cue. */
public final class TextCueBuilder {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public float line = Cue.DIMEN_UNSET;
    public int lineType = Cue.TYPE_UNSET;
    public int lineAnchor = Cue.TYPE_UNSET;
    public float position = Cue.DIMEN_UNSET;
    public int positionAnchor = Cue.TYPE_UNSET;
    public float size = Cue.DIMEN_UNSET;

    public Cue build() {
        Cue.Builder builder = new Cue.Builder().setText(text == null ? "" : text);
        if (textAlignment != null) {
            builder.setTextAlignment(textAlignment);
        }
        if (line != Cue.DIMEN_UNSET) {
            builder.setLine(line, lineType);
        }
        builder.setLineAnchor(lineAnchor);
        builder.setPosition(position);
        builder.setPositionAnchor(positionAnchor);
        builder.setSize(size);
        return builder.build();
    }
}

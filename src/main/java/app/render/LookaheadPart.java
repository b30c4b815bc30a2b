package app.render;

/** The lookahead side of a coordinator; alignmentPlacing is set while its parent places children. */
public class LookaheadPart {
    public boolean alignmentPlacing;
}

package app.painter;

/** What a painter draws with: alpha and the painted object. */
public class PaintState {
    public float alpha = 1f;
    public Object painted;
}

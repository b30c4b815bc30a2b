package app.drawing;

/**
 * Drawing parameters in effect: alpha and the transform scale.
 */
public final class DrawState {
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
}

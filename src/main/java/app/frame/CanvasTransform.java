package app.frame;

/** A transform a canvas is drawn through; context is the drawing context it applies to. */
public class CanvasTransform {
    public Object context;
}

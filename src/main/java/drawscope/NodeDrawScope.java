package drawscope;

/** What a node draws with: its canvas scope and dp to px. */
public interface NodeDrawScope {
    CanvasScope getCanvasScope();

    float toPx(float dp);
}

package drawscope;

/** What a node draws with: its canvas scope and dp to px. */
public interface NodeDrawScope {
    Object getCanvasScope();

    float toPx(float dp);
}

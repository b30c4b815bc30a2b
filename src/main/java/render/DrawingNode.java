package render;

/** A node that draws, woken when it has something new to draw. */
public interface DrawingNode {
    void wake();
}

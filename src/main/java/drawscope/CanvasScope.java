package drawscope;

import android.graphics.Canvas;

/** The canvas a node draws on: its size (packed width and height floats) and its draw context. */
public interface CanvasScope {
    long size();

    DrawContext getDrawContext();

    /**
     * The current canvas and size of a drawing pass. T reads the size, g0 sets it, Q is the canvas;
     * c is the transform the canvas is drawn through.
     */
    abstract class DrawContext {
        public Object c;

        public abstract long T();

        public abstract void g0(long size);

        public abstract Canvas Q();
    }
}

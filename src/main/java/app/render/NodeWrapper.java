package app.render;

import android.graphics.RectF;

import app.graphics.LayerScope;

/** Holds the one layer scope the layer blocks of the tree run in, one after another. */
public class NodeWrapper {
    public static final SharedLayerScope sharedLayerScope = new SharedLayerScope();

    /** A layer's properties as its block leaves them, and the outline made from them. */
    public static final class SharedLayerScope implements LayerScope {
        public Shape shape = Shape.RECTANGLE;
        /** Width and height as two floats packed in one long: width in the high 32 bits. */
        public long size;
        public int layoutDirection;
        public float density = 1f;
        public Object outline;
    }

    /** Makes the outline of a layer of the given size. */
    public interface Shape {
        Object createOutline(long size, int layoutDirection, float density);

        Shape RECTANGLE = (size, layoutDirection, density) -> new RectF(0f, 0f,
                Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }
}

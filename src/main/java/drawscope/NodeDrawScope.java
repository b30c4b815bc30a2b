package drawscope;

import android.graphics.Paint;

import geometry.SizeOps;

/** What a node draws with: its canvas scope and dp to px. */
public interface NodeDrawScope {
    CanvasScope getCanvasScope();

    float toPx(float dp);

    /** The center of the drawing area, packed like a size: x float bits high, y low. */
    default long getCenter() {
        long size = getCanvasScope().size();
        float x = SizeOps.width(size) / 2f;
        float y = SizeOps.height(size) / 2f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** Fills a circle of the packed colour (ARGB in the high 32 bits) around the packed center. */
    default void drawCircle(long color, float radius, long center) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor((int) (color >>> 32));
        getCanvasScope().getDrawContext().Q().drawCircle(SizeOps.width(center), SizeOps.height(center), radius, paint);
    }
}

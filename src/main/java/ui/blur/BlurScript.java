package ui.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * The software blur: RenderScript's intrinsic blur run over a bitmap in place. The output
 * allocation is kept while the bitmap size stays the same; paint draws the result.
 */
public final class BlurScript {
    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurIntrinsic;
    public Allocation allocation;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int lastWidth = -1;
    private int lastHeight = -1;

    public BlurScript(Context context) {
        this.renderScript = RenderScript.create(context);
        this.blurIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    /** Blurs the bitmap in place; the radius is in pixels, at most 25. */
    public void process(Bitmap bitmap, float radius) {
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        if (allocation == null || bitmap.getWidth() != lastWidth || bitmap.getHeight() != lastHeight) {
            if (allocation != null) {
                allocation.destroy();
            }
            allocation = Allocation.createTyped(renderScript, input.getType());
            lastWidth = bitmap.getWidth();
            lastHeight = bitmap.getHeight();
        }
        blurIntrinsic.setRadius(radius);
        blurIntrinsic.setInput(input);
        blurIntrinsic.forEach(allocation);
        allocation.copyTo(bitmap);
        input.destroy();
    }
}

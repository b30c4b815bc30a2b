/*
 * A Glide bitmap transformation that clips an image to a rounded rectangle and optionally draws a
 * coloured outline along the same edge. Its radius, stroke width and colour feed the disk cache
 * key, equals and hashCode together, so requests with equal settings share cached results and
 * different settings do not.
 */
package app.ui.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import load.CacheKey;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class RoundedStrokeTransformation extends BitmapTransformation {

    /**
     * This fixed prefix keeps these digests apart from other transformations that hash the same
     * numbers.
     */
    public static final byte[] ID = "com.RoundedStrokeTransformation.v1".getBytes(CacheKey.CHARSET);

    public final float radius;
    public final float strokeWidth;
    public final int strokeColor;

    public RoundedStrokeTransformation(float radius, float strokeWidth, int strokeColor) {
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The buffer packs two 4-byte floats and a 4-byte int, 12 bytes in total. Changing any of
        // the three settings changes the key.
        messageDigest.update(ByteBuffer.allocate(4 + 4 + 4)
                .putFloat(radius)
                .putFloat(strokeWidth)
                .putInt(strokeColor)
                .array());
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source size and ignores outWidth and outHeight.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        // A bitmap from the pool can still hold old pixels, so it is cleared to transparent first.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // A stroke is centred on its path, so the rectangle is inset by half the stroke to keep
        // the whole line inside the bitmap. For a 2 px stroke on 100x150, the rectangle runs from
        // 1,1 to 99,149.
        float halfStroke = strokeWidth / 2;
        RectF rect = new RectF(halfStroke, halfStroke, toTransform.getWidth() - halfStroke, toTransform.getHeight() - halfStroke);

        Path path = new Path();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);

        // Save and restore drop the clip again, so the stroke drawn afterwards is not cut in half
        // by it.
        canvas.save();
        canvas.clipPath(path);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        canvas.restore();

        // A width of 0 would draw a one-pixel hairline, so the outline is skipped entirely.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoundedStrokeTransformation)) return false;
        RoundedStrokeTransformation that = (RoundedStrokeTransformation) o;
        return Float.compare(that.radius, radius) == 0 && Float.compare(that.strokeWidth, strokeWidth) == 0 && strokeColor == that.strokeColor;
    }

    @Override
    public int hashCode() {
        // Zero of either sign hashes to 0. Other values use their float bits, combined with 31 in
        // the usual way.
        int result = (radius != +0.0f ? Float.floatToIntBits(radius) : 0);
        result = 31 * result + (strokeWidth != +0.0f ? Float.floatToIntBits(strokeWidth) : 0);
        result = 31 * result + strokeColor;
        return result;
    }
}

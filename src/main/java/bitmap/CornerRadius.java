package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Rounds a bitmap's corners by a radius in pixels.
 */
public final class CornerRadius extends BitmapTransformation {
    private static final byte[] ID = "bitmap.CornerRadius".getBytes(StandardCharsets.UTF_8);
    public final int radius;

    public CornerRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), this.radius, this.radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerRadius && ((CornerRadius) other).radius == this.radius;
    }

    @Override
    public int hashCode() {
        return 31 * ID.length + this.radius;
    }
}

package overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Random;

/**
 * Draws the grain overlay of a blurred surface: a small tile of faint random noise, repeated
 * over the area, so the blur does not band.
 */
public final class OverlayPainter {
    private static final int TILE = 64;
    private static Paint paint;

    private OverlayPainter() {
    }

    public static void draw(Canvas canvas, Context context, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.drawRect(0f, 0f, width, height, paint());
    }

    private static synchronized Paint paint() {
        if (paint == null) {
            Bitmap tile = Bitmap.createBitmap(TILE, TILE, Bitmap.Config.ARGB_8888);
            Random random = new Random(TILE);
            for (int y = 0; y < TILE; y++) {
                for (int x = 0; x < TILE; x++) {
                    int gray = random.nextInt(256);
                    tile.setPixel(x, y, Color.argb(10, gray, gray, gray));
                }
            }
            paint = new Paint();
            paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        return paint;
    }
}

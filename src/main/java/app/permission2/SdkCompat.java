/*
 * Static one-line wrappers, each forwarding to a single platform API for window insets, app ops,
 * hardware rendering, image readers or motion events. Apart from the fixed arguments noted at each
 * call, no wrapper adds logic. Two empty methods do nothing. Callers must be on a platform version
 * that has each API.
 */
package app.permission2;

import android.app.AppOpsManager;
import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.Insets;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.MotionEvent;
import android.view.WindowInsets;

public abstract class SdkCompat {

    public static void noOpFirst() {}

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * unsafeCheckOp returns an AppOpsManager mode such as MODE_ALLOWED or MODE_IGNORED for
     * usage-stats access by the given uid and package. It does not throw when the mode is an
     * error.
     */
    public static int checkUsageStatsOp(AppOpsManager manager, int uid, String packageName) {
        return manager.unsafeCheckOp("android:get_usage_stats", uid, packageName);
    }

    public static Bitmap wrapHardwareBuffer(HardwareBuffer buffer) {
        // A null color space means sRGB is assumed.
        return Bitmap.wrapHardwareBuffer(buffer, null);
    }

    public static HardwareRenderer.FrameRenderRequest setWaitForPresent(HardwareRenderer.FrameRenderRequest request) {
        // Returns the same request, so calls can be chained before syncAndDraw.
        return request.setWaitForPresent(true);
    }

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest request) {
        request.syncAndDraw();
    }

    public static HardwareRenderer newHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static RenderNode createBlurRenderNode() {
        // The string only names the node for debugging.
        return new RenderNode("BlurEffect");
    }

    // RGBA_8888, a single image, usable as GPU sampled image and color output
    public static ImageReader newImageReader(int width, int height) {
        // With maxImages of 1, another image cannot be acquired until the one held is closed.
        return ImageReader.newInstance(width, height, 1, 1, 768L);
    }

    public static void drawBitmap(RecordingCanvas canvas, Bitmap bitmap) {
        // Draws at the canvas origin with no Paint, so default filtering and full opacity apply.
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
    }

    public static void getClassification(MotionEvent event) {
        // The classification value is discarded.
        event.getClassification();
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        // Starts from a copy of the given insets' values, unlike the empty builder above.
        return new WindowInsets.Builder(insets);
    }

    public static void noOpSecond() {}

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

}

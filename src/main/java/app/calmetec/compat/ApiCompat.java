/*
 * Thin static wrappers around platform calls that exist from Android R onward: the SDK extension
 * version, window contexts, window insets and inset animations, and historical process exit
 * reasons. Each method only forwards its arguments, so these version-dependent references are kept
 * together in one class.
 */
package app.calmetec.compat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class ApiCompat {

    /**
     * Reports the extension level of the R extension set, which is a separate number from the
     * device's API level.
     */
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static Context createWindowContext(Context context) {
        // The window context is created for the media window type, with no options bundle.
        return context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_MEDIA, null);
    }

    public static Insets getGestureInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.systemGestures());
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static Insets getStatusBarInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.statusBars());
    }

    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager activityManager, String pkg) {
        // Pid 0 asks for exits of any process of the package, and at most the 10 most recent
        // records come back.
        return activityManager.getHistoricalProcessExitReasons(pkg, 0, 10);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void noop() {
    }
}

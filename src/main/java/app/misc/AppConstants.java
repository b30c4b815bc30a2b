package app.misc;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.Locale;

import app.info.AppVersionInfo;
import app.lifecycle.AppLogger2;

/**
 * App-wide helpers: region, network and foreground state, screen size and system-bar styling.
 * The inset helpers take a side mask: 1 left, 2 top, 4 right, 8 bottom.
 */
public final class AppConstants {
    public static final AppLogger2 logger = new AppLogger2("AppConstants");
    public static String cachedRegion;

    private AppConstants() {
    }

    /** Upper-case country of the SIM, else of the network, else of the locale. */
    public static String getRegion(Context context) {
        String region = cachedRegion;
        if (region != null) {
            return region;
        }
        region = regionFromTelephony(context);
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        region = region == null ? "" : region.toUpperCase(Locale.ROOT);
        cachedRegion = region;
        return region;
    }

    /** Where the region comes from, for the developer screen. */
    public static String getRegionComment(Context context) {
        String sim = regionFromTelephony(context);
        String source = TextUtils.isEmpty(sim) ? "locale" : "telephony";
        return getRegion(context) + " (" + source + ")";
    }

    private static String regionFromTelephony(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            String iso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(iso)) {
                iso = tm.getNetworkCountryIso();
            }
            return iso;
        } catch (Exception e) {
            logger.warn(null, e);
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities caps = activeCapabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isVpnConnected(Context context) {
        NetworkCapabilities caps = activeCapabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    private static NetworkCapabilities activeCapabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    /** Whether this process is in the foreground; visible (not only foreground) counts when allowVisible. */
    public static boolean isAppInForeground(boolean allowVisible) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        int limit = allowVisible ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return info.importance <= limit;
    }

    public static boolean isAppForeground(boolean allowVisible) {
        return isAppInForeground(allowVisible);
    }

    public static boolean isForeground(boolean allowVisible) {
        return isAppInForeground(allowVisible);
    }

    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isDebugBuild(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Version of the named package, or null when it is not installed. */
    public static AppVersionInfo getVersionInfo(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return new AppVersionInfo(info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            logger.warn(null, e);
            return null;
        }
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static void setLightStatusBar(Window window, boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void setLightNavigationBar(Window window, boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(light);
    }

    public static void applyStatusBarStyle(Window window, boolean light) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setLightStatusBar(window, light);
    }

    public static void applyNavigationBarStyle(Window window, boolean light) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setLightNavigationBar(window, light);
    }

    public static void applyWindowInsets(int sides, View view) {
        padForSystemBars(sides, view);
    }

    public static void applyInsetType(int sides, View view) {
        padForSystemBars(sides, view);
    }

    public static void setupRootView(int sides, View view) {
        padForSystemBars(sides, view);
    }

    public static void applyLayout(int sides, View view) {
        padForSystemBars(sides, view);
    }

    /** Adds the system-bar insets to the view's own padding on the sides in the mask. */
    private static void padForSystemBars(int sides, View view) {
        if (view == null) {
            return;
        }
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(left + ((sides & 1) != 0 ? bars.left : 0),
                    top + ((sides & 2) != 0 ? bars.top : 0),
                    right + ((sides & 4) != 0 ? bars.right : 0),
                    bottom + ((sides & 8) != 0 ? bars.bottom : 0));
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}

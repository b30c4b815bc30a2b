package meta;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

// Adds the app and device facts to a crash report.
public final class MetaWriter {
    private MetaWriter() {
    }

    public static void appendAppInfo(Context context, JSONObject json) {
        try {
            json.put("package_name", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                json.put("version_name", info.versionName);
                json.put("version_code", Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk_int", Build.VERSION.SDK_INT);
            json.put("device", Build.MANUFACTURER + " " + Build.MODEL);
        } catch (JSONException ignored) {
        }
    }
}

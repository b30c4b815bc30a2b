package app.adapter;

import android.content.Context;

/**
 * Supplies the target SDK version string reported with ad requests.
 */
public interface AdManager {
    String getTargetSdkVersion(Context context);
}

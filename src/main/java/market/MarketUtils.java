package market;

import android.app.Activity;

import app.store.StoreLauncher;

public final class MarketUtils {
    /** Opens the app's store page; source and campaign go into the referrer. */
    public static boolean openMarket(Activity activity, String packageName, String source, String campaign) {
        return StoreLauncher.openAppPage(activity, packageName, source, campaign);
    }
}

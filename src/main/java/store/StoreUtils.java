package store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opening the app store: a store link in the store app, or the store page of a package. */
public final class StoreUtils {
    private static final String STORE_PACKAGE = "com.android.vending";

    private StoreUtils() {}

    /** Opens url in the store app when it is a store link; false when it is not one or no store app handles it. */
    public static boolean canOpenUrl(Activity activity, String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        boolean storeLink = "market".equals(uri.getScheme())
                || ("play.google.com".equals(uri.getHost()) && uri.getPath() != null && uri.getPath().startsWith("/store"));
        if (!storeLink) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(STORE_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Shows packageName's store page, tagged with where the visit came from. */
    public static void openStorePage(Activity activity, String packageName, String source, String medium) {
        String referrer = Uri.encode("utm_source=" + source + "&utm_medium=" + medium);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName + "&referrer=" + referrer));
        intent.setPackage(STORE_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + "&referrer=" + referrer));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}

package app.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of an app, in the store app when there is one, else in a browser.
 */
public final class StoreLauncher {
    public static boolean openAppPage(Context context, String packageName, String source, String campaign) {
        String query = "id=" + packageName;
        if (source != null) {
            query += "&referrer=utm_source%3D" + Uri.encode(source) + (campaign != null ? "%26utm_campaign%3D" + Uri.encode(campaign) : "");
        }
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + query));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
            return true;
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?" + query));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
                return true;
            } catch (ActivityNotFoundException e2) {
                return false;
            }
        }
    }
}

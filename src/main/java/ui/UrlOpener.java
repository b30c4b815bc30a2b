package ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URL in an outside app and tells the callback whether that worked.
 */
public final class UrlOpener {
    public interface Callback {
        void onResult(boolean opened);
    }

    public static void open(Context context, String url, Callback callback) {
        boolean opened;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            opened = true;
        } catch (ActivityNotFoundException | NullPointerException e) {
            opened = false;
        }
        if (callback != null) {
            callback.onResult(opened);
        }
    }
}

package app.intents;

import android.content.Intent;
import android.net.Uri;

public final class IntentHelper {
    private IntentHelper() {
    }

    /** Opens the store's page for managing the subscription of the given sku of this package. */
    public static Intent createIntent(String sku, String packageName) {
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon()
                .appendQueryParameter("sku", sku)
                .appendQueryParameter("package", packageName)
                .build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}

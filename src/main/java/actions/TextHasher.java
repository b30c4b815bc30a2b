package actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// Dialog click handler. Case 6: the "resume" button of a paused licence, which opens the store's
// subscription page of the product for the user to resume it there.
public final class TextHasher implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    public TextHasher(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type == 6) {
            Activity activity = (Activity) target;
            String productId = (String) arg;
            Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon()
                    .appendQueryParameter("sku", productId)
                    .appendQueryParameter("package", activity.getPackageName())
                    .build();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}

package common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import listeners.InteractionSource;

// Dialog click handler. Case 4: the "resume" button of a paused licence, which opens the store's
// subscription page of the product on the main screen.
public final class ClickAction implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    public ClickAction(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type != 4) {
            return;
        }
        Activity activity = ((InteractionSource) target).activity;
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon()
                .appendQueryParameter("sku", (String) arg)
                .appendQueryParameter("package", activity.getPackageName())
                .build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}

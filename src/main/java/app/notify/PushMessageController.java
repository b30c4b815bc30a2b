package app.notify;

import android.content.Context;
import android.content.SharedPreferences;

// Keeps the push message waiting to be shown in the app.
public final class PushMessageController {
    private static final String PREFS = "push_message";
    private static volatile PushMessageController instance;

    public final Context context;

    private PushMessageController(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PushMessageController getInstance(Context context) {
        if (instance == null) {
            synchronized (PushMessageController.class) {
                if (instance == null) {
                    instance = new PushMessageController(context);
                }
            }
        }
        return instance;
    }

    // Drops the waiting message once it has been shown.
    public void clearMessage() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
    }
}

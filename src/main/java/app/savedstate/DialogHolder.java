package app.savedstate;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The alert dialog the app's dialog builder makes. */
public class DialogHolder extends AlertDialog {
    public DialogHolder(Context context) {
        super(context);
    }

    public DialogHolder(Context context, int themeResId) {
        super(context, themeResId);
    }
}

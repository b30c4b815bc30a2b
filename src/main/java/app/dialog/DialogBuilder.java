package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Builds the app's alert dialogs. */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}

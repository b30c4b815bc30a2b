package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.ViewBinder;

/**
 * Builds the guide dialogs: a custom title layout filled by its binder (or a plain title), a
 * message and a positive button. titleStyle 2 shows the plain title below the custom one.
 */
public final class DialogBuilder {
    public final Context context;
    public int customTitleLayoutId;
    public ViewBinder customTitleBinder;
    public int titleStyle;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(int resId) {
        this.title = context.getString(resId);
        return this;
    }

    public DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        this.positiveText = context.getString(resId);
        this.positiveListener = listener;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        CharSequence text = message;
        if (customTitleLayoutId != 0) {
            View titleView = LayoutInflater.from(context).inflate(customTitleLayoutId, null);
            if (customTitleBinder != null) {
                customTitleBinder.bind(titleView);
            }
            builder.setCustomTitle(titleView);
            if (titleStyle == 2 && title != null) {
                text = message == null ? title : android.text.TextUtils.concat(title, "\n\n", message);
            }
        } else if (title != null) {
            builder.setTitle(title);
        }
        if (text != null) {
            builder.setMessage(text);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        return builder.create();
    }
}

package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Collects a dialog's title, icon, message, list or custom view and buttons, and builds it.
 */
public final class DialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public int titleLayoutRes;
    /** 4: no title. */
    public int titleMode;
    public Object titleBinder;
    public int contentType;
    public List<?> items;
    public DialogInterface.OnClickListener itemClickListener;
    public View customView;
    public View view;
    public View contentView;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener onClickListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final DialogBuilder setTitle(int resId) {
        this.title = this.context.getString(resId);
        return this;
    }

    public final DialogBuilder setMessage(int resId) {
        this.message = this.context.getString(resId);
        return this;
    }

    public final DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        this.positiveText = this.context.getString(resId);
        this.onClickListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        this.negativeText = this.context.getString(resId);
        this.negativeListener = listener;
        return this;
    }

    public final AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        if (this.titleLayoutRes != 0) {
            builder.setCustomTitle(LayoutInflater.from(this.context).inflate(this.titleLayoutRes, null));
        } else if (this.title != null && this.titleMode != 4) {
            builder.setTitle(this.title);
        }
        if (this.icon != null) {
            builder.setIcon(this.icon);
        }
        if (this.items != null) {
            CharSequence[] labels = new CharSequence[this.items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(this.items.get(i));
            }
            builder.setItems(labels, this.itemClickListener);
        } else if (this.message != null) {
            builder.setMessage(this.message);
        }
        View content = this.customView != null ? this.customView : this.contentView != null ? this.contentView : this.view;
        if (content != null) {
            builder.setView(content);
        }
        if (this.positiveText != null) {
            builder.setPositiveButton(this.positiveText, this.onClickListener);
        }
        if (this.negativeText != null) {
            builder.setNegativeButton(this.negativeText, this.negativeListener);
        }
        return builder.create();
    }
}

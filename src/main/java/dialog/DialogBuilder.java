package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.savedstate.DialogHolder;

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

    /** Builds the dialog as the app's DialogHolder, so show listeners can keep it by that type. */
    public final DialogHolder create() {
        DialogHolder dialog = new DialogHolder(this.context);
        if (this.titleLayoutRes != 0) {
            dialog.setCustomTitle(LayoutInflater.from(this.context).inflate(this.titleLayoutRes, null));
        } else if (this.title != null && this.titleMode != 4) {
            dialog.setTitle(this.title);
        }
        if (this.icon != null) {
            dialog.setIcon(this.icon);
        }
        if (this.items != null) {
            CharSequence[] labels = new CharSequence[this.items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(this.items.get(i));
            }
            // A list dialog passes the picked position to the item listener and closes, as an
            // alert dialog's item list does.
            ListView list = new ListView(this.context);
            list.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_1, labels));
            list.setOnItemClickListener((parent, itemView, position, id) -> {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onClick(dialog, position);
                }
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (this.message != null) {
            dialog.setMessage(this.message);
        }
        View content = this.customView != null ? this.customView : this.contentView != null ? this.contentView : this.view;
        if (content != null) {
            dialog.setView(content);
        }
        if (this.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, this.positiveText, this.onClickListener);
        }
        if (this.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.negativeText, this.negativeListener);
        }
        return dialog;
    }
}

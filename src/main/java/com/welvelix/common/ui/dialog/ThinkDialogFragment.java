package com.welvelix.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The app's dialogs: a builder for a titled dialog with a custom view or a list, and dialog
 * fragments hosted by an activity.
 */
public final class ThinkDialogFragment {

    /** One row of a list dialog. */
    public static final class ListItem {
        public final CharSequence text;

        public ListItem(CharSequence text) {
            this.text = text;
        }
    }

    /** A dialog fragment shown by, and closed for, an activity of type A. */
    public static class HostedDialogFragment<A extends FragmentActivity> extends DialogFragment {
        @SuppressWarnings("unchecked")
        public final A getHostActivity() {
            return (A) getActivity();
        }

        public final void showDialog(A activity, String tag) {
            if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
                show(activity.getSupportFragmentManager(), tag);
            }
        }

        public final void dismissDialog(A activity) {
            if (activity.getSupportFragmentManager().isStateSaved()) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
        }
    }

    /** Builds a dialog with a title and either a custom view or a list of items. */
    public static final class Builder {
        public final Context context;
        public CharSequence title;
        public View customView;
        public List<ListItem> listItems;
        public DialogInterface.OnClickListener listItemClickListener;
        private int positiveTextRes;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            this.positiveTextRes = textRes;
            this.positiveListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
            if (customView != null) {
                builder.setView(customView);
            }
            if (listItems != null) {
                CharSequence[] texts = new CharSequence[listItems.size()];
                for (int i = 0; i < texts.length; i++) {
                    texts[i] = listItems.get(i).text;
                }
                builder.setItems(texts, listItemClickListener);
            }
            if (positiveTextRes != 0) {
                builder.setPositiveButton(positiveTextRes, positiveListener);
            }
            return builder.create();
        }
    }
}

package com.welvelix.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Non-cancelable progress dialog; its Parameter (argument "parameter") holds title and message.
 */
public class ProgressDialogFragment extends DialogFragment {

    public static class Parameter implements Parcelable {
        public String title;
        public String message;

        public Parameter() {
        }

        protected Parameter(Parcel in) {
            title = in.readString();
            message = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(message);
        }

        public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
            @Override
            public Parameter createFromParcel(Parcel source) {
                return new Parameter(source);
            }

            @Override
            public Parameter[] newArray(int size) {
                return new Parameter[size];
            }
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Parameter parameter = args != null ? (Parameter) args.getParcelable("parameter") : null;
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(requireContext()));
        TextView messageView = new TextView(requireContext());
        messageView.setPadding(padding, 0, 0, 0);
        if (parameter != null) {
            messageView.setText(parameter.message);
        }
        layout.addView(messageView);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setView(layout);
        if (parameter != null && parameter.title != null) {
            builder.setTitle(parameter.title);
        }
        setCancelable(false);
        return builder.create();
    }

    /** Shows the dialog unless the activity is finishing or its state is already saved. */
    public void showSafely(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        show(manager, tag);
    }

    public void showDialog(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }

    /** Dismisses the dialog while its activity is alive. */
    public void dismissSafely(FragmentActivity activity) {
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        dismiss();
    }
}

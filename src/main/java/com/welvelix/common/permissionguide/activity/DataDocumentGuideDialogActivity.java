/*
 * Shows a fixed "how to" dialog with an illustration telling the user to press the bottom button,
 * and closes its host activity afterwards. initDialogContent shows the fragment, and
 * onCreateDialog assembles the dialog with DialogBuilder. Any dismissal finishes the activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.activity.DialogFragmentActivity;

import dialog.BaseDialogFragment;
import dialog.DialogBuilder;

import graphics.DrawableUtils;

import one.drama.shorts.R;

public class DataDocumentGuideDialogActivity extends DialogFragmentActivity {
    public static class DocumentGuideDialogFragment extends BaseDialogFragment {
        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            FragmentActivity activity = getActivity();
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.icon = DrawableUtils.getDrawable(activity, R.drawable.img_document_access_guide);
            builder.setMessage(R.string.dialog_msg_click_bottom_button);
            builder.setPositiveButton(R.string.ok, null);
            return builder.create();
        }
    }

    @Override
    public final void initDialogContent() {
        // setCancelable is not called here, so this dialog keeps the default and can be closed
        // with back. That path also ends in onDismiss, which finishes the activity.
        new DocumentGuideDialogFragment().show(this, "DocumentGuideDialogFragment");
    }
}

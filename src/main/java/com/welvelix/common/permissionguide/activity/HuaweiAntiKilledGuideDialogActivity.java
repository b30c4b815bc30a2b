/*
 * Shows a non-cancelable dialog explaining how to keep the app from being killed in the
 * background, with a custom title layout. The message joins two string resources and is rendered
 * as HTML. When the dialog is dismissed, it finishes the host activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import app.permission2.PanelBinder;

import app.bridge.DelegateHolder;

import com.welvelix.common.ui.activity.DialogFragmentActivity;

import dialog.BaseDialogFragment;
import dialog.DialogBuilder;

import app.ads4.TaggedHolder;

import one.drama.shorts.R;

public class HuaweiAntiKilledGuideDialogActivity extends DialogFragmentActivity {
    public static class HuaweiAntiKilledDialogFragment extends BaseDialogFragment {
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
            TaggedHolder requiredDelegate = DelegateHolder.getInstance().getRequiredDelegate();

            // The two parts are joined with an HTML line break, which Html.fromHtml below turns
            // into a real break, so they show on separate lines.
            String message = getString(R.string.dialog_msg_huawei_how_to_anti_killed_1) + "<br>"
                    + getString(R.string.dialog_msg_huawei_how_to_anti_killed_2);

            DialogBuilder builder = new DialogBuilder(getContext());
            builder.titleLayoutRes = R.layout.dialog_title_anti_killed_huawei;

            // A PanelBinder binds the title layout set above, using the required delegate fetched
            // at the top of this method.
            builder.titleBinder = new PanelBinder(requiredDelegate, 0);
            builder.contentType = 2;

            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null);
            return builder.create();
        }
    }

    @Override
    public final void initDialogContent() {
        HuaweiAntiKilledDialogFragment fragment = new HuaweiAntiKilledDialogFragment();
        fragment.setCancelable(false);
        fragment.show(this, "HowToDoDialogFragment");
    }
}

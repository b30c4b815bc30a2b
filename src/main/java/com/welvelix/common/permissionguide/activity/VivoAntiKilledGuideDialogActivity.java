/*
 * Shows a non-cancelable guide dialog in its own host activity and finishes that activity when the
 * dialog is dismissed. The nested fragment builds a two-part HTML message, joined by <br>, from
 * string resources that take no arguments. It adds a custom title layout bound by a PanelBinder
 * with argument 2 and a single positive button.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import app.ads4.TaggedHolder;
import app.bridge.DelegateHolder;
import app.permission2.PanelBinder;

import com.welvelix.common.ui.activity.DialogFragmentActivity;

import dialog.BaseDialogFragment;
import ui.DialogBuilder;

import one.drama.shorts.R;

public class VivoAntiKilledGuideDialogActivity extends DialogFragmentActivity {
    public static class VivoAntiKilledGuideDialogFragment extends BaseDialogFragment.HostedDialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            TaggedHolder context = DelegateHolder.getInstance().getRequiredDelegate();
            // The <br> becomes a line break once Html.fromHtml parses the joined string.
            String vivoHowToAntiKilledMsg = getString(R.string.dialog_msg_vivo_how_to_anti_killed_1)
                    + "<br>"
                    + getString(R.string.dialog_msg_vivo_how_to_anti_killed_2);

            DialogBuilder builder = new DialogBuilder(getContext());
            builder.customTitleLayoutId = R.layout.dialog_title_anti_killed_vivo;
            // The argument 2 is the only difference from the other PanelBinder-based guide dialog,
            // which passes 1.
            builder.customTitleBinder = new PanelBinder(context, 2);
            builder.titleStyle = 2;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(vivoHowToAntiKilledMsg);
            builder.setPositiveButton(R.string.got_it, null);
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            // Skipped when the fragment is detached and getActivity returns null.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final void initDialogContent() {
        VivoAntiKilledGuideDialogFragment newInstance = new VivoAntiKilledGuideDialogFragment();
        // Not cancelable, so only an explicit dismissal ends the dialog and, through onDismiss,
        // this activity.
        newInstance.setCancelable(false);
        newInstance.show(this, "HowToDoDialogFragment");
    }
}

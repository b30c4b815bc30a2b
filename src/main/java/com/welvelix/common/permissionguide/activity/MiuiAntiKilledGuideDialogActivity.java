/*
 * Shows a non-cancelable dialog with an illustration and HTML instructions on keeping the app
 * alive in the background, formatted with the app's name. When the dialog is dismissed, it
 * finishes the host activity. initDialogContent shows the fragment, and onCreateDialog builds the
 * text and hands it to DialogBuilder.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import app.bridge.DelegateHolder;

import com.telrazo.application.MainApplication;
import com.welvelix.common.ui.activity.DialogFragmentActivity;

import dialog.BaseDialogFragment;
import dialog.DialogBuilder;

import graphics.DrawableUtils;

import app.misc.DispatchHolder;

import one.drama.shorts.R;

public class MiuiAntiKilledGuideDialogActivity extends DialogFragmentActivity {
    public static class MiuiAntiKilledDialogFragment extends BaseDialogFragment.ActivityBound<MiuiAntiKilledGuideDialogActivity> {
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
            // The app name comes from the application object behind DelegateHolder. It fills the
            // placeholder of the string resource before the whole text is parsed as HTML.
            String message = getString(R.string.dialog_msg_miui_how_to_anti_killed_new, ((MainApplication) ((DispatchHolder) DelegateHolder.getInstance().getRequiredDelegate().value).delegate).getString(R.string.app_name));

            Context context = getContext();
            DialogBuilder builder = new DialogBuilder(context);
            builder.icon = DrawableUtils.getDrawable(context, R.drawable.img_miui_anti_kill);
            builder.contentType = 2;

            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null);
            return builder.create();
        }
    }

    @Override
    public final void initDialogContent() {
        MiuiAntiKilledDialogFragment fragment = new MiuiAntiKilledDialogFragment();
        fragment.setCancelable(false);
        // Back presses do not close this dialog, so the activity stays open until the dialog is
        // dismissed some other way.
        fragment.showInActivity(this, "HowToDoDialogFragment");
    }
}

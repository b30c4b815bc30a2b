/*
 * Shows a non-cancelable guide dialog in its own host activity and finishes the activity on
 * dismiss. The fragment reads the app name once and inserts it into both message parts. It joins
 * the parts with <br> in a StringBuilder and passes the HTML-parsed result to DialogBuilder,
 * together with a custom title layout, a MultiTypeHandler title binder and one positive button.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import appcontext.AppContextHolder;
import app.ads4.TaggedHolder;
import app.bridge.DelegateHolder;
import app.core.Strings;
import app.core8.MultiTypeHandler;

import com.telrazo.application.MainApplication;
import com.welvelix.common.ui.activity.DialogFragmentActivity;

import dialog.BaseDialogFragment;
import ui.DialogBuilder;

import one.drama.shorts.R;

public class OppoAntiKilledGuideDialogActivity extends DialogFragmentActivity {
    public static class OppoAntiKilledGuideDialogFragment extends BaseDialogFragment.HostedDialogFragment<OppoAntiKilledGuideDialogActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            TaggedHolder context = DelegateHolder.getInstance().getRequiredDelegate();
            // Read once and reused for both formatted strings. The casts throw ClassCastException
            // if the holder or the application has another type.
            String appName = ((MainApplication) ((AppContextHolder) context.contextHolder).application).getString(R.string.app_name);
            // The <br> is added to the first part before it becomes a builder, so after parsing
            // the second part starts on a new line.
            StringBuilder oppoHowToAntiKilledMsg = Strings.toBuilder(getString(R.string.dialog_msg_oppo_how_to_anti_killed_1, appName)
                            + "<br>")
                    .append(getString(
                            R.string.dialog_msg_oppo_how_to_anti_killed_2_2,
                            appName));

            DialogBuilder builder = new DialogBuilder(getContext());
            builder.customTitleLayoutId = R.layout.dialog_title_anti_killed_oppo;
            builder.customTitleBinder = new MultiTypeHandler(context, 13);
            builder.titleStyle = 2;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            // Converted back to a String because Html.fromHtml takes a String, not a builder.
            builder.message = Html.fromHtml(oppoHowToAntiKilledMsg.toString());
            builder.setPositiveButton(R.string.got_it, null);
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            // Null if the fragment is already detached, in which case there is no host to finish.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final void initDialogContent() {
        OppoAntiKilledGuideDialogFragment newInstance = new OppoAntiKilledGuideDialogFragment();
        // Not cancelable, so back presses and taps outside leave the dialog open.
        newInstance.setCancelable(false);
        newInstance.show(this, "HowToDoDialogFragment");
    }
}

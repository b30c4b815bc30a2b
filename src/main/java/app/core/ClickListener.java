/*
 * Sends dialog button clicks to one of several handlers, chosen by the integer type given at
 * construction, so one listener class can serve many dialogs. Each branch casts the target to the
 * type it expects, so a type and target must be paired correctly or onClick throws
 * ClassCastException. Two branches write a value to the "framework_config" preferences and then
 * ask the owning activity to rebuild its info list. The remaining branches forward the click to a
 * controller, or deny or cancel a pending web request.
 */
package app.core;

import ads_mobile_sdk.of0;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.PermissionRequest;

import app.control.ActionController;
import app.dialogs.ActionDialogFragment;
import app.pages.PageController;

import com.welvelix.framework.ui.activity.BaseDeveloperActivity;
import com.welvelix.framework.ui.activity.MiscInfoActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 through 8 have their own cases, and any other value
     * takes the default branch.
     */
    public final int type;

    /**
     * The object the chosen branch acts on. Its runtime type must match the cast that branch
     * applies.
     */
    public final Object target;

    public ClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                of0.a((AtomicInteger) this.target, dialogInterface, which);
                return;
            case 1:
                BaseDeveloperActivity.ChangeInstallTimeDialog changeInstallTimeDialog = (BaseDeveloperActivity.ChangeInstallTimeDialog) this.target;
                // Button index 0 stores a fixed constant as the first-open time, index 1 stores
                // the current time, and any other index does nothing.
                if (which != 0) {
                    if (which == 1) {
                        Context activity = changeInstallTimeDialog.getActivity();
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                        // When the preferences object is null, the editor stays null and the write
                        // is skipped, but the info list is still rebuilt below.
                        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                        if (editor != null) {
                            editor.putLong("first_open_time", currentTimeMillis);
                            // apply updates the in-memory preferences at once, so initInfoList
                            // below already reads the new value.
                            editor.apply();
                        }
                        // The rebuild runs only while the dialog is still attached to an activity.
                        if (changeInstallTimeDialog.getActivity() != null) {
                            ((BaseDeveloperActivity) changeInstallTimeDialog.getActivity()).initInfoList();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Index 0: writes the fixed constant in place of the current time.
                SharedPreferences sharedPreferences2 = changeInstallTimeDialog.getActivity().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                if (editor2 != null) {
                    editor2.putLong("first_open_time", 946684800000L);
                    editor2.apply();
                }
                if (changeInstallTimeDialog.getActivity() != null) {
                    ((BaseDeveloperActivity) changeInstallTimeDialog.getActivity()).initInfoList();
                    return;
                }
                return;
            case 2:
                MiscInfoActivity.LaunchCountDialogFragment launchCountDialogFragment = (MiscInfoActivity.LaunchCountDialogFragment) this.target;
                // Button index 0 resets the launch count to zero, index 1 adds one to it, and any
                // other index does nothing.
                if (which != 0) {
                    if (which == 1) {
                        Context activity2 = launchCountDialogFragment.getActivity();
                        SharedPreferences sharedPreferences3 = launchCountDialogFragment.getActivity().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                        // Reads the stored count and adds one. A missing key or null preferences
                        // counts as 0, so the result is then 1; a stored 4 becomes 5.
                        int launchTimes = (sharedPreferences3 == null ? 0 : sharedPreferences3.getInt("launch_times", 0)) + 1;
                        SharedPreferences sharedPreferences4 = activity2.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor3 = sharedPreferences4 != null ? sharedPreferences4.edit() : null;
                        // The refresh after this block uses requireActivity, which throws if the
                        // fragment is detached, instead of skipping the refresh as the
                        // install-time branch does.
                        if (editor3 != null) {
                            editor3.putInt("launch_times", launchTimes);
                            editor3.apply();
                        }
                        ((MiscInfoActivity) launchCountDialogFragment.requireActivity()).populateInfos();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences5 = launchCountDialogFragment.getActivity().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = sharedPreferences5 != null ? sharedPreferences5.edit() : null;
                if (editor4 != null) {
                    editor4.putInt("launch_times", 0);
                    editor4.apply();
                }
                ((MiscInfoActivity) launchCountDialogFragment.requireActivity()).populateInfos();
                return;
            case 3:
                // Runs the pending action through the controller obtained for this fragment's
                // context.
                ActionController.getInstance(((ActionDialogFragment) this.target).getContext()).perform();
                return;
            case 4:
                // the progress dialog takes no action on this button
                return;
            // Denies the page's permission request, so none of the requested resources are
            // granted.
            case 5:
                ((PermissionRequest) this.target).deny();
                return;
            // Cancels the JavaScript prompt, which reports a cancelled result back to the page.
            case 6:
                ((JsPromptResult) this.target).cancel();
                return;
            // Cancels the HTTP authentication request without supplying credentials.
            case 7:
                ((HttpAuthHandler) this.target).cancel();
                return;
            // The page controller receives neither the dialog nor the button index.
            case 8:
                ((PageController) this.target).handleDialogClick();
                return;
            // Any type outside 0 through 8 passes the target, the dialog and the button index to
            // this static handler.
            default:
                com.vungle.ads.internal.presenter.w_2.a((com.vungle.ads.internal.presenter.w_2) this.target, dialogInterface, which);
                return;
        }
    }
}

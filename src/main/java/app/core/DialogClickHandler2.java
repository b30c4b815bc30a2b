/*
 * One DialogInterface.OnClickListener serves nine dialogs: the action code fixed at construction
 * picks the behavior, and first and second carry that behavior's two objects. Both are stored as
 * Object and cast only inside onClick, so a pair that does not match its action fails with
 * ClassCastException when the button is pressed, not when the listener is built. Actions 0 to 2
 * hand the click to static handlers, 3 saves a picked number, 4 and 6 launch an upgrade intent, 5
 * acts on a push message, 7 answers a JavaScript prompt, and any other code forwards a string to
 * an InputHandler.
 */
package app.core;

import ads_mobile_sdk.fp1;
import ads_mobile_sdk.ip1;
import ads_mobile_sdk.kn1;
import ads_mobile_sdk.ln1;
import ads_mobile_sdk.lw0;
import ads_mobile_sdk.of0;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core3.BaseApplication;
import app.data.PushMessage;
import app.input.InputHandler;
import app.intents.IntentHelper;
import app.listeners.LicenseUpgradeHelper;
import app.notify.PushMessageController;
import app.push.PushMessageDialogFragment;

import com.telrazo.activities.PurchaseLicenseActivity;
import com.welvelix.framework.ui.activity.BaseDeveloperActivity;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {

    /**
     * Selects the switch branch in onClick; values outside 0 to 7 take the default branch.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public DialogClickHandler2(int i, Object obj, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences.Editor edit;
        switch (this.action) {
            case 0:
                // Cases 0 to 2 pass the dialog and the pressed button index through to the owning
                // handler.
                fp1.a((ip1) this.first, (lw0) this.second, dialogInterface, i);
                return;
            case 1:
                kn1.a((ln1) this.first, (lw0) this.second, dialogInterface, i);
                return;
            case 2:
                of0.a((of0) this.first, (String) this.second, dialogInterface, i);
                return;
            case 3:
                BaseDeveloperActivity.RandomNumberDialog randomNumberDialog = (BaseDeveloperActivity.RandomNumberDialog) this.first;
                int value = ((NumberPicker) this.second).getValue();
                // If getSharedPreferences returns null, edit stays null and the number is not
                // saved, yet the toast still shows.
                SharedPreferences sharedPreferences = randomNumberDialog.getContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                if (sharedPreferences == null) {
                    edit = null;
                } else {
                    edit = sharedPreferences.edit();
                }
                if (edit != null) {
                    edit.putInt("user_random_number", value);
                    edit.apply();
                }
                // A second editor with no changes is committed; commit() runs synchronously on the
                // calling thread, unlike the apply() above.
                SharedPreferences sharedPreferences2 = randomNumberDialog.getContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                if (sharedPreferences2 == null) {
                    edit = null;
                } else {
                    edit = sharedPreferences2.edit();
                }
                if (edit != null) {
                    edit.commit();
                }
                Toast.makeText(randomNumberDialog.getActivity(), "Please kill and restart the app.", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                LicenseUpgradeHelper upgradeHelper = (LicenseUpgradeHelper) this.first;
                String extra = (String) this.second;
                // The intent is built from the given string and this app's package name, then
                // launched through the helper's result launcher.
                upgradeHelper.resultLauncher.a(IntentHelper.createIntent(extra, upgradeHelper.context.getPackageName()), null);
                return;
            case 5:
                Fragment fragment = (PushMessageDialogFragment) this.first;
                PushMessage pushMessage = (PushMessage) this.second;
                // The stored message is cleared before any navigation, so it is cleared even when
                // neither branch below starts an activity.
                PushMessageController.getInstance(fragment.getContext()).clearMessage();
                FragmentActivity activity2 = fragment.getActivity();
                String sceneKey = "purchase_scene";
                int messageType = pushMessage.type;
                // Type 1 opens the URL in a VIEW intent when one is set; type 2 opens the purchase
                // screen tagged with scene push_message, but only if the application is a
                // BaseApplication; other types only clear the message.
                if (messageType == 1 && (String) pushMessage.url != null) {
                    activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) pushMessage.url)));
                } else if (messageType == 2 && (activity2.getApplication() instanceof BaseApplication)) {
                    Intent intent = new Intent(activity2, PurchaseLicenseActivity.class);
                    intent.putExtra(sceneKey, "push_message");
                    activity2.startActivity(intent);
                }
                return;
            case 6:
                BaseLicenseUpgradeActivity baseLicenseUpgradeActivity = (BaseLicenseUpgradeActivity) this.first;
                String upgradeTarget = (String) this.second;
                int defaultValue = BaseLicenseUpgradeActivity.DEFAULT_VALUE;
                baseLicenseUpgradeActivity.mResultLauncher.launch(IntentHelper.createIntent(upgradeTarget, baseLicenseUpgradeActivity.getPackageName()), null);
                // Unlike case 4, this path also dismisses the dialog after launching.
                dialogInterface.dismiss();
                return;
            case 7:
                ((JsPromptResult) this.first).confirm(((EditText) this.second).getText().toString());
                return;
            default:
                ((InputHandler) this.first).handleInput((String) this.second);
                return;
        }
    }
}

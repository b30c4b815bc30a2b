/*
 * Wires the positive button of a shown dialog to a ClickHandler that also receives the text field
 * and the dialog holder. Kind 0 treats the target as the about screen's OpenDoorDialog and uses
 * ClickHandler kind 1. Any other kind treats it as the version-code update dialog and uses kind 2.
 */
package app.listeners;

import android.content.DialogInterface;

import app.dialogs.ActionTarget;
import app.feedback.ClickHandler;
import app.savedstate.DialogHolder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.framework.ui.activity.BaseAboutActivity;
import com.welvelix.framework.ui.activity.MiscInfoActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int kind;
    public final ActionTarget target;
    public final DialogHolder dialog;
    public final MaterialEditText editText;

    public DialogShowListener(ActionTarget target, DialogHolder dialog, MaterialEditText editText, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public void onShow(DialogInterface dialog) {
        switch (kind) {
            case 0:
                BaseAboutActivity.OpenDoorDialog openDoorDialog = (BaseAboutActivity.OpenDoorDialog) target;
                DialogHolder dialogHolder = this.dialog;
                // -1 is the value of DialogInterface.BUTTON_POSITIVE; setOnClickListener on the
                // button itself replaces whatever click listener that view had before.
                dialogHolder.getButton(-1).setOnClickListener(new ClickHandler(openDoorDialog, editText, dialogHolder, 1));
                return;
            default:
                MiscInfoActivity.UpdateVersionCodeDialogFragment updateVersionCodeDialogFragment = (MiscInfoActivity.UpdateVersionCodeDialogFragment) target;
                DialogHolder dialogHolder2 = this.dialog;
                dialogHolder2.getButton(-1).setOnClickListener(new ClickHandler(updateVersionCodeDialogFragment, editText, dialogHolder2, 2));
                return;
        }
    }
}

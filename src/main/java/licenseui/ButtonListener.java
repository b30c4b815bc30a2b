package licenseui;

import android.content.DialogInterface;

/** A dialog button that closes its dialog (kind 1: cancel). */
public final class ButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

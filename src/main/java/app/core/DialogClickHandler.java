/*
 * Routes a dialog button click to one of four static of0 handlers, chosen by the mode given at
 * construction. Each handler receives the owner, the dialog and the clicked button. Mode 0 goes to
 * c, mode 1 to a, mode 2 to b, and any other value to d.
 */
package app.core;

import ads_mobile_sdk.of0;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    public final of0 owner;

    public DialogClickHandler(of0 ownerObj, int modeArg) {
        mode = modeArg;
        owner = ownerObj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                of0.c(owner, dialogInterface, which);
                break;
            case 1:
                of0.a(owner, dialogInterface, which);
                break;
            case 2:
                of0.b(owner, dialogInterface, which);
                break;
            default:
                of0.d(owner, dialogInterface, which);
                break;
        }
    }
}

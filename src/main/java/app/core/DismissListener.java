/*
 * Routes dialog dismissal to one of four static handlers, chosen by the type code. Codes 0 to 2
 * cast the target to of0 and call c, a or d respectively, and any other code uses the default
 * handler. The target must match the cast for its code.
 */
package app.core;

import ads_mobile_sdk.of0;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int type;

    public final Object target;

    public DismissListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                of0.c((of0) this.target, dialogInterface);
                return;
            case 1:
                of0.a((of0) this.target, dialogInterface);
                return;
            case 2:
                of0.d((of0) this.target, dialogInterface);
                return;
            default:
                com.vungle.ads.internal.presenter.w_2.a((com.vungle.ads.internal.presenter.w_2) this.target, dialogInterface);
                return;
        }
    }
}

// Stand-in for the Google Mobile Ads SDK (next-gen) internal dialog click handler (not served here): called members only.
package ads_mobile_sdk;

import android.content.DialogInterface;

public final class fp1 {
    private fp1() {
    }

    /** A click on the debug dialog: the stand-in has no debug menu, so the dialog is closed. */
    public static void a(ip1 owner, lw0 source, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

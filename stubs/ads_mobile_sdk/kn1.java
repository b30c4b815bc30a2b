// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import android.content.DialogInterface;

public final class kn1 {
    private kn1() {
    }

    /** A dialog button of the ad's in-app dialog: the dialog is closed. */
    public static void a(Object owner, Object source, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

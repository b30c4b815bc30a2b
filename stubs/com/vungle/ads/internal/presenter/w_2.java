// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

/** An ad presenter's dialog callbacks. */
public class w_2 {
    /** A button of the presenter's dialog was clicked; the stand-in presents no ad, so nothing follows. */
    public static void a(w_2 presenter, DialogInterface dialog, int which) {
    }

    /** The presenter's dialog was dismissed; the stand-in presents no ad, so nothing follows. */
    public static void a(w_2 presenter, DialogInterface dialog) {
    }
}

// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

/** The SDK's debug menu dialogs: each handler closes its dialog; a choice dialog records the chosen row. */
public final class of0 {
    public int selected = -1;
    public String pendingUrl;

    public static void a(of0 owner, DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void c(of0 owner, DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void d(of0 owner, DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void a(AtomicInteger choice, DialogInterface dialog, int which) {
        choice.set(which);
    }

    public static void a(of0 owner, DialogInterface dialog, int which) {
        owner.selected = which;
        dialog.dismiss();
    }

    public static void b(of0 owner, DialogInterface dialog, int which) {
        owner.selected = which;
        dialog.dismiss();
    }

    public static void c(of0 owner, DialogInterface dialog, int which) {
        owner.selected = which;
        dialog.dismiss();
    }

    public static void d(of0 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void a(of0 owner, String url, DialogInterface dialog, int which) {
        owner.pendingUrl = url;
        dialog.dismiss();
    }
}

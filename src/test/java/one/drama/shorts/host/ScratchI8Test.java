package one.drama.shorts.host;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchI8Test {
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : "" + v.getId()) + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    void run(String cls) throws Exception {
        Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
        Activity a = StartApp.open(i);
        for (int k = 0; k < 40; k++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100); }
        if (app.tasks.BillingManager.instance != null) System.out.println("billing state " + app.tasks.BillingManager.instance.connectionState + " pending " + app.tasks.BillingManager.instance.pendingCallbacks.size() + " client " + app.tasks.BillingManager.instance.billingClient.getConnectionState());
        dump(a.getWindow().getDecorView(), "");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); if (d != null) { System.out.println("dialog " + d + " showing " + d.isShowing()); dump(d.getWindow().getDecorView(), "  "); }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        new File("target/screens").mkdirs();
        StartApp.save(a, new File("target/screens/i8-" + a.getClass().getSimpleName() + ".png"));
        System.out.println("next: " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
    @Test public void purchase() throws Exception { run("com.telrazo.activities.PurchaseLicenseActivity"); }
    @Test public void removeAds() throws Exception { run("com.telrazo.activities.RemoveAdsActivity"); }
    @Test public void debug() throws Exception { run("com.welvelix.license.ui.activity.LicenseDebugActivity"); }
}

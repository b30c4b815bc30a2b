package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.license.LicenseManager;
import app.tasks.BillingManager;

import java.time.Duration;
import java.util.ArrayList;

import one.drama.shorts.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The purchase screen: Play can't be reached here, so it stays unpaid; only a test-set purchase upgrades it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseLicenseActivityTest {

    /** Runs the main looper while the billing connection answers on its own thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
    }

    @Test
    public void removeAdsSheetOpensThePurchaseScreenWhichEndsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(RemoveAdsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "Upgrade", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseLicenseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RemoveAdsBottomSheet", next.getStringExtra("purchase_scene"));

        PurchaseLicenseActivity activity = Robolectric.buildActivity(PurchaseLicenseActivity.class, next).setup().get();
        settle();
        assertEquals("default_RemoveAdsBottomSheet", activity.presenterDelegate.getPresenter().scene);
        // Billing is unavailable: no products, and the first-commit price-load-failed dialog shows.
        assertNull(activity.skuList);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GPPriceLaidFailedDialogFragment"));
        ArrayList<View> notice = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(notice,
                activity.getString(R.string.load_failed_desc), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, notice.size());
        activity.purchaseButton.performClick();
        settle();
        assertTrue(BillingManager.getInstance().callbacks.isEmpty());
        assertFalse(LicenseManager.getInstance().isProLicensed());
        assertEquals(View.GONE, activity.findViewById(R.id.pro_view).getVisibility());
    }

    @Test
    public void aTestSetPurchaseShowsTheProState() throws Exception {
        LicenseManager.savePurchase("default", new billing.Purchase(new JSONObject().put("state", 2)));
        PurchaseLicenseActivity activity = Robolectric.buildActivity(PurchaseLicenseActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro_view).getVisibility());
        assertEquals(activity.getString(R.string.thank_you_for_your_support),
                ((TextView) activity.findViewById(R.id.pro_view_title)).getText().toString());
    }

    private static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    @Test
    public void aPurchaseWithoutPlayFailsAndStaysUnpaid() throws Exception {
        online();
        PurchaseLicenseActivity activity = Robolectric.buildActivity(PurchaseLicenseActivity.class).setup().get();
        settle();
        activity.presenterDelegate.getPresenter().purchaseProduct(new product.LicenseProduct(2, "telrazo.subscription_1w_01", null, null));
        settle();
        assertEquals(activity.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(LicenseManager.getInstance().isProLicensed());
    }

    @Test
    public void aRestoreIsRefusedByTheLicenceServerAndStaysUnpaid() throws Exception {
        online();
        PurchaseLicenseActivity activity = Robolectric.buildActivity(PurchaseLicenseActivity.class).setup().get();
        settle();
        // the restore link shows once Play has listed the products; the screen's own step shows it here
        activity.setRestoreOrManageButton(false);
        activity.restoreOrManageButton.performClick();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("refreshing_license"));
        // the first commit's restore-failed message
        assertEquals(activity.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(LicenseManager.getInstance().isProLicensed());
    }
}

package com.welvelix.license.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.license.LicenseManager;
import app.torvetor.item.ToggleItemView;

import com.telrazo.activities.PurchaseLicenseActivity;
import com.telrazo.activities.PurchaseLicenseActivityTest;

import licenseconfig.LicenseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The licence debug screen: its rows open the purchase page, fail to consume without Play and store the downgrade check; "Test Pro" passes nothing. */
@RunWith(RobolectricTestRunner.class)
public class LicenseDebugActivityTest {

    @Test
    public void rowsOpenThePurchasePageAndTogglesKeepTheLicenceCheck() throws Exception {
        LicenseDebugActivity activity = Robolectric.buildActivity(LicenseDebugActivity.class).setup().get();
        View list = activity.findViewById(one.drama.shorts.R.id.tlv_data);
        list.findViewById(3).performClick();
        assertEquals(PurchaseLicenseActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Consuming needs Play, which can't be reached here.
        list.findViewById(1).performClick();
        PurchaseLicenseActivityTest.settle();
        assertEquals("Consume error", ShadowToast.getTextOfLatestToast());

        ((ToggleItemView) list.findViewById(2)).toggleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, LicenseConfig.configStore.getBoolean(activity, "always_check_license_when_enter_main_ui ", false));

        ((ToggleItemView) list.findViewById(4)).toggleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not available", ShadowToast.getTextOfLatestToast());
        assertFalse(LicenseManager.getInstance().isProLicensed());
    }
}

package app.license;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import billing.Purchase;

import licensing.LicenseController;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The licence state the app reads: unpaid by default; only an active stored purchase licenses. */
@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

    static Purchase subscription(long expiresSeconds) throws Exception {
        return new Purchase(new JSONObject().put("state", 1).put("expires_timestamp", expiresSeconds));
    }

    @Test
    public void unpaidUntilATestSetsAnActivePurchase() throws Exception {
        LicenseManager manager = LicenseManager.getInstance();
        assertFalse(manager.isProLicensed());

        long now = System.currentTimeMillis() / 1000;
        LicenseManager.savePurchase("default", subscription(now - 60));
        assertFalse(manager.isProLicensed());

        LicenseManager.savePurchase("default", subscription(now + 3600));
        assertTrue(manager.isProLicensed());
        assertTrue(LicenseController.getInstance().isProLicense(null));
    }
}

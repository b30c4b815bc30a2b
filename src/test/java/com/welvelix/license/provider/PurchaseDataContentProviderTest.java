package com.welvelix.license.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import app.license.LicenseManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's purchase data provider answers one row: the stored purchase of the sku group, or none. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDataContentProviderTest {
    static final Uri URI = Uri.parse("content://one.drama.shorts.purchase_data/purchase_data");

    static Cursor query(Uri uri) {
        return RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
    }

    @Test
    public void answersTheStoredPurchaseOfTheSkuGroup() throws Exception {
        try (Cursor none = query(URI)) {
            assertTrue(none.moveToFirst());
            assertNull(none.getString(0));
            assertEquals("default", none.getString(1));
        }
        LicenseManager.savePurchase("vip", new billing.Purchase(new JSONObject().put("state", 2)));
        try (Cursor vip = query(URI.buildUpon().appendQueryParameter("sku_group", "vip").build())) {
            assertTrue(vip.moveToFirst());
            assertEquals(2, new JSONObject(vip.getString(0)).getInt("state"));
            assertEquals("vip", vip.getString(1));
        }
        assertNull(query(Uri.parse("content://one.drama.shorts.purchase_data/other")));
    }
}

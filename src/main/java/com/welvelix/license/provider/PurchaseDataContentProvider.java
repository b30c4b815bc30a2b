/*
 * Serves the stored purchase for a SKU group through a read-only ContentProvider. Only query and
 * getType respond, and only for URIs whose last path segment is purchase_data. Insert, update and
 * delete change nothing and report zero or null.
 */
package com.welvelix.license.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.license.LicenseManager;

import billing.Purchase;

public class PurchaseDataContentProvider extends ContentProvider {
    private static final String PATH_PURCHASE_DATA = "purchase_data";

    private static final String TYPE_PURCHASE_DATA = "vnd.android.cursor.item/vnd.welvelix.purchase_data";

    @Override
    public final boolean onCreate() {
        // No setup is needed because the purchase is loaded fresh on each query.
        return true;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        String innerPath = uri.getLastPathSegment();
        if (PATH_PURCHASE_DATA.equals(innerPath)) {
            return TYPE_PURCHASE_DATA;
        }
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        String innerPath = uri.getLastPathSegment();
        if (!PATH_PURCHASE_DATA.equals(innerPath)) {
            return null;
        }

        String skuGroup = uri.getQueryParameter("sku_group");
        // A missing or blank sku_group, such as "  ", becomes "default", and that normalized value
        // is returned in the row.
        if (skuGroup == null || skuGroup.trim().isEmpty()) {
            skuGroup = "default";
        }
        // This stays null when no purchase is stored, so the row still exists but
        // purchase_data_json is null.
        String jsonData = null;
        Purchase purchaseData = LicenseManager.getInstance().loadPurchase(skuGroup);
        if (purchaseData != null) {
            jsonData = purchaseData.json.toString();
        }

        // The capacity is 1 because a returned cursor holds exactly one row.
        MatrixCursor cursor = new MatrixCursor(new String[] {
                "purchase_data_json",
                "sku_group",
        }, 1);
        cursor.addRow(new Object[]{jsonData, skuGroup});
        return cursor;
    }
}

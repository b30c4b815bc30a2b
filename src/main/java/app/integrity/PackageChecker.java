package app.integrity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.base.core.context.ContextHolder;

/**
 * The drama SDK's package check. Nothing in this build knows the package signature the SDK expects,
 * so the package is never verified: the status stays 0 and the SDK's init ends with its own
 * "package is error" result, unless a test has marked it verified (markVerifiedForTest).
 */
public final class PackageChecker {
    private static final PackageChecker instance = new PackageChecker();
    /** Set only by a test's own call (markVerifiedForTest); nothing in the app sets it. */
    private static volatile boolean verifiedForTest;

    public static PackageChecker getInstance() {
        return instance;
    }

    /** 0: the package is not verified; 1 only after a test's own markVerifiedForTest. */
    public int getStatus() {
        return verifiedForTest ? 1 : 0;
    }

    /** Tests only: lets a test begin behind the check, as LicenseManager.savePurchase lets one hold a purchase. */
    public static void markVerifiedForTest() {
        verifiedForTest = true;
    }

    /** The application's manifest meta-data value under key, or null. */
    public String getMetaData(String key) throws PackageManager.NameNotFoundException {
        Context context = ContextHolder.getInstance().getContext();
        if (context == null) {
            return null;
        }
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        return metaData == null ? null : metaData.getString(key);
    }
}

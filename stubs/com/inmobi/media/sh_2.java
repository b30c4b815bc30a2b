// Stand-in for the InMobi SDK (not served here): called members only.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Purchase updates the SDK would report for ad attribution; with no SDK here they are only counted. */
public class sh_2 {
    public static volatile int updates;

    public static void a(BillingResult result, List<Purchase> purchases) {
        updates++;
    }

    public static void b(BillingResult result, List<Purchase> purchases) {
        updates++;
    }
}

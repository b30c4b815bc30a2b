/*
 * A subclass of ro_2 that adds nothing. Its constructor passes the context, coroutine scope,
 * processor, info, settings, tracker, reporter, options and controller to the superclass unchanged
 * and in the same order.
 */
package app.core;

import ads_mobile_sdk.dr2;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.ro_2;
import ads_mobile_sdk.si0;

import android.content.Context;

public final class AdsDelegate extends ro_2 {
    public AdsDelegate(
            Context context,
            kotlinx.coroutines.CoroutineScope scope,
            SuspendingProcessor processor,
            si0 info,
            Settings settings,
            hq0 tracker,
            dr2 reporter,
            ads_mobile_sdk.f0_2 options,
            ads_mobile_sdk.a2_2 controller) {
        super(context, scope, processor, info, settings, tracker, reporter, options, controller);
    }
}

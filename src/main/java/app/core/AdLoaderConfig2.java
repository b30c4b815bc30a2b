package app.core;

import ads_mobile_sdk.dr2;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.ro_2;
import ads_mobile_sdk.si0;

import android.content.Context;

import concurrency.TaskScope;

/**
 * Adds no behavior and stores nothing. All nine dependencies go unchanged, in the same order, to
 * the ro_2 constructor.
 */
public final class AdLoaderConfig2 extends ro_2
{
    public AdLoaderConfig2(final Context context, final TaskScope scope, final SuspendingProcessor suspendingProcessor, final si0 signalCollector, final AdLoadContext loadContext, final hq0 environment, final dr2 responseParser, final ads_mobile_sdk.f0_2 adFactory, final ads_mobile_sdk.a2_2 adCache) {
        super(context, scope, suspendingProcessor, signalCollector, loadContext, environment, responseParser, adFactory, adCache);
    }
}

/*
 * Final ei1 subclass. Its only constructor hands the request info, adapter config, event reporter,
 * task scope and environment to ei1 unchanged.
 */
package app.core;

import ads_mobile_sdk.ei1;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.kv0;
import ads_mobile_sdk.wt2;

import concurrency.TaskScope;

public final class ExtendedAdapter extends ei1
{
    public ExtendedAdapter(final wt2 requestInfo, final gd3 adapterConfig, final kv0 eventReporter, final TaskScope scope, final hq0 environment) {
        super(requestInfo, adapterConfig, eventReporter, scope, environment);
    }
}

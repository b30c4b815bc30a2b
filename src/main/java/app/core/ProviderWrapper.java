/*
 * Forwards a context, a service configuration and an hq0 source to the so_2 superclass
 * constructor, without adding any behaviour.
 */
package app.core;

import ads_mobile_sdk.hq0;
import ads_mobile_sdk.so_2;

import android.content.Context;

public final class ProviderWrapper extends so_2 {
    public ProviderWrapper(Context context, ServiceConfig config, hq0 source) {
        super(context, config, source);
    }
}

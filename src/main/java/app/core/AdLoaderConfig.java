/*
 * Final subclass of sm_2 that adds no fields or behavior of its own.
 */
package app.core;

import ads_mobile_sdk.c70;
import ads_mobile_sdk.dr2;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.gv;
import ads_mobile_sdk.jk3;
import ads_mobile_sdk.px2;
import ads_mobile_sdk.sb2;
import ads_mobile_sdk.sm_2;
import ads_mobile_sdk.vy0;

import callback.ValueTypeQ;

public final class AdLoaderConfig extends sm_2 {
    public AdLoaderConfig(Tagged tagged, c70 settings, jk3 registry, kotlinx.coroutines.CoroutineScope delayMillis, vy0 monitor, ads_mobile_sdk.oi_2 options, gd3 valueType, ValueTypeQ valueTypeQ, dr2 reporter, long j, int i, ads_mobile_sdk.a2_2 a2, gv tagPartition, px2 placement, String str, sb2 sink) {
        // Forwards all sixteen arguments to sm_2 unchanged and in the same order, so any change to
        // the parent's parameter list must be mirrored here.
        super(tagged, settings, registry, delayMillis, monitor, options, valueType, valueTypeQ, reporter, j, i, a2, tagPartition, placement, str, sink);
    }
}

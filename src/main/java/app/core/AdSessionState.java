/*
 * Final ei1 subclass whose constructor forwards its five arguments to ei1 in order and adds
 * nothing.
 */
package app.core;

import ads_mobile_sdk.ei1;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.kv0;
import ads_mobile_sdk.wt2;

public final class AdSessionState extends ei1 {
    public AdSessionState(wt2 state, gd3 valueType, kv0 store, kotlinx.coroutines.CoroutineScope coroutineScope, hq0 tracker) {
        super(state, valueType, store, coroutineScope, tracker);
    }
}

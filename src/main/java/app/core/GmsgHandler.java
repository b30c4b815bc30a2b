/*
 * Acts on the yw0 returned by source.b(), according to which key the parameter map contains. start
 * increments the counter l and stop decrements it. cancel sets the flag k and launches rw0 through
 * q30.l0_2.t on delay.c. After each action delay.c() is called. Keys are checked in the order
 * start, stop, cancel and only the first match is acted on; a map with none of them does nothing.
 */
package app.core;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.ru0;
import ads_mobile_sdk.rw0;
import ads_mobile_sdk.yw0;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GmsgHandler implements AdRequestHandler {
    @Override
    public final ru0 getAdConfig() {
        // Reports GMSG_DELAY_PAGE_LOADED as the configuration this handler answers to.
        return ru0.GMSG_DELAY_PAGE_LOADED;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Object loadAd(lw0 source, Map map, Continuation continuation) {
        if (map.keySet().contains("start")) {
            yw0 delay = source.b();
            delay.l.incrementAndGet();
            delay.c();
        } else if (map.keySet().contains("stop")) {
            yw0 delay = source.b();
            delay.l.decrementAndGet();
            delay.c();
        } else if (map.keySet().contains("cancel")) {
            yw0 delay = source.b();
            delay.k.set(true);
            q30.l0_2.t(delay.c, null, null, new rw0(delay, null), 3);
            delay.c();
            Unit unit = Unit.INSTANCE;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            return unit;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Packs one of six static calls into an Action so it can be run later. The mode chosen at
 * construction picks the call and fixes how the two stored arguments are cast.
 */
package app.core;

import ads_mobile_sdk.ff1;
import ads_mobile_sdk.h41;
import ads_mobile_sdk.ll1;
import ads_mobile_sdk.nh_2;
import ads_mobile_sdk.nu2;
import ads_mobile_sdk.qs2;
import ads_mobile_sdk.ut2;
import ads_mobile_sdk.xg_2;
import ads_mobile_sdk.zf1;

public final class DeferredCall implements Action {
    public final int mode;
    public final h41 first;
    public final CallTarget second;

    public DeferredCall(h41 firstArg, CallTarget secondArg, int modeArg) {
        mode = modeArg;
        first = firstArg;
        second = secondArg;
    }

    @Override
    public final void run() {
        // Modes 0, 2 and 4 expect first to be an ll1, while modes 1 and 3 and the default expect
        // an nu2. second must be the class whose static a is called, or run throws
        // ClassCastException.
        switch (mode) {
            case 0:
                ff1.a((ll1) first, (ff1) second);
                break;
            case 1:
                nh_2.a((nu2) first, (nh_2) second);
                break;
            case 2:
                qs2.a((ll1) first, (qs2) second);
                break;
            case 3:
                ut2.a((nu2) first, (ut2) second);
                break;
            case 4:
                xg_2.a((ll1) first, (xg_2) second);
                break;
            default:
                zf1.a((nu2) first, (zf1) second);
                break;
        }
    }
}

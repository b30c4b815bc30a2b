/*
 * Adapts one fh2 to qm.b0_2, using a mode fixed at construction to pick the fh2 method that gets
 * the input. Mode 0 calls a with a Boolean, mode 1 calls a with an rh3, mode 2 calls b, and any
 * other mode calls c.
 */
package app.core;

import ads_mobile_sdk.fh2;
import ads_mobile_sdk.rh3;

public final class BooleanMapper implements qm.b0_2 {
    public final int mode;
    public final fh2 mapper;

    public BooleanMapper(fh2 mapperObj, int modeArg) {
        mode = modeArg;
        mapper = mapperObj;
    }

    @Override
    public final qm.r0_2 apply(Object input) {
        switch (mode) {
            case 0:
                return mapper.a((Boolean) input);
            case 1:
                return mapper.a((rh3) input);
            case 2:
                return mapper.b((Boolean) input);
            default:
                return mapper.c((Boolean) input);
        }
    }
}

/*
 * Adapts a two-argument call to qm.b0_2. It stores the receiver and the first argument, and takes
 * the second argument from apply's input. Modes 0 and 1 call e73.a with a ci2 plus either a Void,
 * which can only be null, or a List. Any other mode calls b7_2.a with a Context and a Void.
 */
package app.core;

import ads_mobile_sdk.b7_2;
import ads_mobile_sdk.ci2;
import ads_mobile_sdk.e73;

import android.content.Context;

import java.util.List;

public final class ResultMapper implements qm.b0_2 {
    public final int mode;
    public final Object source;
    public final Object argument;

    public ResultMapper(int modeArg, Object sourceObj, Object argObj) {
        mode = modeArg;
        source = sourceObj;
        argument = argObj;
    }

    @Override
    public final qm.r0_2 apply(Object input) {
        switch (mode) {
            case 0:
                return ((e73) source).a((ci2) argument, (Void) input);
            case 1:
                return ((e73) source).a((ci2) argument, (List) input);
            default:
                return ((b7_2) source).a((Context) argument, (Void) input);
        }
    }
}

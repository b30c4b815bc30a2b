/*
 * Implements km.l_2 by switching on a mode fixed at construction. In each mode, target is cast to
 * a different receiver type and applied to the input. Modes 0 to 4 call a method on the target or
 * pass it as an argument. Modes 5 and 6 and the default null-check the target and return the input
 * unchanged. Mode 7 wraps a map entry together with the target.
 */
package app.core;

import ads_mobile_sdk.ci2;
import ads_mobile_sdk.jg;
import ads_mobile_sdk.nl0;
import ads_mobile_sdk.s43;
import ads_mobile_sdk.sh3;
import ads_mobile_sdk.v43;

import java.util.Map;

public final class FunctionSwitch implements km.l_2 {
    public final int mode;
    public final Object target;

    public FunctionSwitch(Object targetObj, int modeArg) {
        mode = modeArg;
        target = targetObj;
    }

    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 0:
                return ((jg) target).a((String) input);
            case 1:
                // Here the target is the argument, and the input is typed Void, so it can only be
                // null.
                return s43.a((Payload) target, (Void) input);
            case 2:
                return ((PredicatePair) target).evaluate((ci2) input);
            case 3:
                return ((sh3) target).a((nl0) input);
            case 4:
                return ((v43) target).a((Payload) input);
            case 5: {
                gz.i_2 receiver = (gz.i_2) target;
                gz.p_2 value = (gz.p_2) input;
                // getClass() acts as a null check. A null target throws NullPointerException here
                // even though the receiver is not otherwise used.
                receiver.getClass();
                return value;
            }
            case 6: {
                li.h_2 receiver = (li.h_2) target;
                li.o value = (li.o) input;
                receiver.getClass();
                return value;
            }
            case 7: {
                ha.m_2 receiver = (ha.m_2) target;
                Map.Entry entry = (Map.Entry) input;
                receiver.getClass();
                // Both the receiver and the entry are null-checked before they are wrapped in
                // lm.z1_2.
                entry.getClass();
                return new lm.z1_2(entry, receiver);
            }
            default: {
                p6.f_2 receiver = (p6.f_2) target;
                p6.o value = (p6.o) input;
                receiver.getClass();
                return value;
            }
        }
    }
}

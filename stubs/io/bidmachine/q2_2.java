// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import io.bidmachine.protobuf.sdk.MaskedSignals;
import java.util.function.Consumer;

/**
 * Puts one device field into the masked signals: kind 0 the model, 1 the hardware version. The
 * masker that goes with the signals is kept with the setter.
 */
public final class q2_2 implements Consumer<Object> {
    public final MaskedSignals.Builder a;
    public final Object b;
    public final int c;

    public q2_2(MaskedSignals.Builder builder, Object masker, int kind) {
        this.a = builder;
        this.b = masker;
        this.c = kind;
    }

    @Override
    public void accept(Object value) {
        a.values.put(c == 0 ? "model" : "hwv", value);
    }
}

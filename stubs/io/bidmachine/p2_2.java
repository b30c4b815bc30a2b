// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import io.bidmachine.protobuf.InitRequest;
import java.util.function.Consumer;

/** Sets one device field of an init request: kind 0 the model, 1 the hardware version. */
public final class p2_2 implements Consumer<String> {
    public final InitRequest.Builder a;
    public final int b;

    public p2_2(InitRequest.Builder builder, int kind) {
        this.a = builder;
        this.b = kind;
    }

    @Override
    public void accept(String value) {
        if (b == 0) {
            a.setModel(value);
        } else {
            a.setHwv(value);
        }
    }
}

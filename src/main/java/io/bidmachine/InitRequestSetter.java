/*
 * Consumes a String and writes it into an InitRequest builder, as the model for kind 0 or as hwv
 * for any other kind.
 */
package io.bidmachine;

import consumers.ValueConsumer;
import io.bidmachine.protobuf.InitRequest;

public final class InitRequestSetter implements ValueConsumer {
    public final InitRequest.Builder builder;
    public final int kind;

    public InitRequestSetter(InitRequest.Builder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }

    @Override // consumers.ValueConsumer
    public final void execute(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String value throws ClassCastException. The same builder is changed in
                // place on each call.
                this.builder.setModel((String) obj);
                return;
            default:
                this.builder.setHwv((String) obj);
                return;
        }
    }
}

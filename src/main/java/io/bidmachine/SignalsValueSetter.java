/*
 * Consumes a String and turns it into bytes with k_2.d0. It masks the bytes with the
 * PrivacyDataMasker, passes the result through k0_2.W and stores it in a MaskedSignals builder, as
 * model for kind 0 or as hwv otherwise.
 */
package io.bidmachine;

import com.facebook.appevents.k_2;
import com.moloco.sdk.internal.publisher.k0_2;

import consumers.ValueConsumer;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import app.privacy.signals.PrivacyDataMasker;

public final class SignalsValueSetter implements ValueConsumer {
    public final MaskedSignals.Builder builder;
    public final PrivacyDataMasker decoder;
    public final int kind;

    public SignalsValueSetter(MaskedSignals.Builder builder, PrivacyDataMasker privacyDataMasker, int i) {
        this.kind = i;
        this.builder = builder;
        this.decoder = privacyDataMasker;
    }

    @Override // consumers.ValueConsumer
    public final void execute(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0:
                // Masking happens before the builder is touched, so only the masked form is ever
                // set on it.
                byte[] modelBytes = k_2.d0(str);
                this.builder.setModel(k0_2.W(this.decoder.mask(modelBytes)));
                return;
            default:
                byte[] hwvBytes = k_2.d0(str);
                this.builder.setHwv(k0_2.W(this.decoder.mask(hwvBytes)));
                return;
        }
    }
}

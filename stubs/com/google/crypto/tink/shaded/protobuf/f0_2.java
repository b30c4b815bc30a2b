// Stand-in for a class of Tink's shaded protobuf runtime (obfuscated; not served under this name): called members only.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/** Bytes that are not a valid message. */
public class f0_2 extends IOException {
    public f0_2(String message) {
        super(message);
    }
}

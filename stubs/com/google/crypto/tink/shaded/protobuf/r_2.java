// Stand-in for a class of Tink's shaded protobuf runtime (obfuscated; not served under this name): called members only.
package com.google.crypto.tink.shaded.protobuf;

/** The extension registry; a() gives the empty one (no extensions are used). */
public final class r_2 {
    private static final r_2 EMPTY = new r_2();

    private r_2() {
    }

    public static r_2 a() {
        return EMPTY;
    }
}

// Stand-in for an obfuscated class under Tink's shaded protobuf package (not served under this name), as the remote config uses it: called members only.
package com.google.crypto.tink.shaded.protobuf;

/**
 * The remote config's start parameters: a, the number the config parser takes as its fixed random
 * number; d, the region whose localized keys are looked up first.
 */
public final class d_2 {
    public int a;
    public String d;
}

// Stand-in for a class of Tink's shaded protobuf runtime (obfuscated; not served under this name): called members only.
package com.google.crypto.tink.shaded.protobuf;

/** A message builder: c is the message being built, e() readies it for a write, a() builds it. */
public class x_2 {
    public Object c;

    public x_2(Object message) {
        this.c = message;
    }

    public void e() {
    }

    public Object a() {
        return c;
    }
}

// Stand-in for an obfuscated media library class (not served here): called members only.
package h5;

import java.util.function.IntConsumer;

/** Told when the context's device id changes; it holds the listener that registered it. */
public final class x_2 implements IntConsumer {
    public final Object owner;
    public int deviceId;

    public x_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(int value) {
        deviceId = value;
    }
}

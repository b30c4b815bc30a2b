package flags;

import java.util.BitSet;

/**
 * A set of integer flags; flags are only added.
 */
public final class FlagSet {
    public final BitSet bits;

    public FlagSet(int initialFlags) {
        this.bits = new BitSet();
    }

    public void add(int flag) {
        bits.set(flag);
    }

    public boolean contains(int flag) {
        return bits.get(flag);
    }
}

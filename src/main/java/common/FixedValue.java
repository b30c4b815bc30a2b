package common;

import state.ObservedValue;

// An observed value that never changes.
public final class FixedValue implements ObservedValue {
    public final Object value;
    public final int kind;

    public FixedValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

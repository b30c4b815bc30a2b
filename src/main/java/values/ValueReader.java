package values;

// Reads values of one kind.
public final class ValueReader {
    public final int kind;

    public ValueReader(int kind) {
        this.kind = kind;
    }

    // The value as a float when it is a floating-point number, else null.
    public Float asFloat(Object value) {
        if (value instanceof Float) {
            return (Float) value;
        }
        if (value instanceof Double) {
            return ((Double) value).floatValue();
        }
        return null;
    }

    // The value as an int when it is a whole number, else null.
    public Integer asInt(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).intValue();
        }
        return null;
    }

    // The value as a string when it is text, else null.
    public String asString(Object value) {
        if (value instanceof CharSequence) {
            return value.toString();
        }
        return null;
    }
}

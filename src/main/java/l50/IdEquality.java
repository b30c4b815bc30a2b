package l50;

/** Compares ids that may be stored as different number types. */
public final class IdEquality {
    private IdEquality() {
    }

    public static boolean isSame(Object id, long other) {
        if (id instanceof Number) {
            return ((Number) id).longValue() == other;
        }
        return id != null && id.toString().equals(String.valueOf(other));
    }
}

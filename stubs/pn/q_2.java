// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package pn;

/** A component type key, as a class. */
public final class q_2 {
    public final Class<?> type;

    private q_2(Class<?> type) {
        this.type = type;
    }

    public static q_2 a(Class<?> type) {
        return new q_2(type);
    }
}

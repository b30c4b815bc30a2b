// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package app.util;

/** Output prefixes, as ym.c0_2 makes them: a the empty one, a(id) legacy, b(id) Tink. */
public final class c0_2 {
    public static final hn.a_2 a = ym.c0_2.a;

    private c0_2() {
    }

    public static hn.a_2 a(Integer id) {
        return ym.c0_2.a(id);
    }

    public static hn.a_2 b(Integer id) {
        return ym.c0_2.b(id);
    }
}

// Stand-in for an obfuscated AndroidX lifecycle class (not served under this name): called members only.
package u4;

/** Extras that can be added to, starting from a copy of others; b sets a value. */
public final class d_2 extends c_2 {
    public d_2(c_2 initial) {
        values.putAll(initial.values);
    }

    public void b(Object key, Object value) {
        values.put(key, value);
    }
}

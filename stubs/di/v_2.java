// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package di;

/** A track output: a(format) sets its format, d(size, data) takes sample bytes, c(...) ends a sample. */
public interface v_2 {
    void a(Object format);

    void d(int size, Object data);

    void c(long timeUs, int flags, int size, int offset, Object cryptoData);
}

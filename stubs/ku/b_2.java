// Stand-in for an obfuscated ad SDK class (not served here): called members only.
package ku;

/** Finishes a request: told the request and its listener. */
public interface b_2 {
    void e(pu.f_2 request, lu.a_2 listener);
}

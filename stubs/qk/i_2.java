// Stand-in for an obfuscated media/ads library interface (not served here): called members only.
package qk;

/** Told of an error (r) and of an event (s). */
public interface i_2 {
    void r(mu.a_2 error);

    void s(pu.e_2 event);
}

// Stand-in for an obfuscated network I/O class of a bundled SDK (not served here): called members only.
package q50;

/** A connection: getSource() reads from it, h() writes to it. */
public interface g0_2 {
    h0_2 getSource();

    f0_2 h();
}

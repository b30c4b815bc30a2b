// Stand-in for an obfuscated Compose UI layout class (not served under this name): called members only.
package y1;

/** A layout's coordinates: m maps a local offset to the root. */
public interface o {
    long m(long relativeToLocal);
}

// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package ay;

import java.util.Set;

import pn.q_2;

/** A component container: gives every registered component of a type. */
public interface k_2 {
    Set e(q_2 type);
}

// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package pn;

import ay.k_2;

/** Makes a component from the container it is registered in. */
public interface e_2 {
    Object i(k_2 container);
}

// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package lp;

import java.util.Set;

/** Publishes the user agent from the library versions and the global registry. */
public class b_2 {
    public final Set versions;
    public final c_2 registrar;

    public b_2(Set versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}

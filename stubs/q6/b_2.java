// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package q6;

import v5.k_2;

/** An extractor made by a default extractors factory. */
public class b_2 implements k_2 {
    public b_2() {
    }
}

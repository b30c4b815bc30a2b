// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package ny;

import my.m_2;

/** An extractor made by an extractors factory. */
public class a_2 implements m_2 {
    public a_2() {
    }
}

// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package v2;

/** A value a holder keeps (second slot). */
public class m_2 {
}

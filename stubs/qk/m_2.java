// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package qk;

/** The paid value of an ad impression. */
public class m_2 {
}

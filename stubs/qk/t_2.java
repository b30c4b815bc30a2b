// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package qk;

/** An error reported while loading or showing an ad. */
public class t_2 {
}

// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package yh;

/** Playback metrics listener: k is the latest value reported, u is set once a value of 1 came. */
public class h_2 implements b_2 {
    public boolean u;
    public int k;
}

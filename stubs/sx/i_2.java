// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package sx;

/** Playback metrics listener: l is the latest value reported, v is set once a value of 1 came. */
public class i_2 implements b_2 {
    public boolean v;
    public int l;
}

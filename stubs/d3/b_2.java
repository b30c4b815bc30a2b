// Stand-in for an obfuscated ConstraintLayout solver class (this copy is not served here): called members only.
package d3;

/**
 * One measure request and its answer: a, b the horizontal and vertical behaviours, c, d the
 * current width and height; e, f the measured width and height, g the baseline, h whether there is
 * one; i whether the measure changed anything, j the measure mode.
 */
public final class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}

// Stand-in for an obfuscated ConstraintLayout solver class (this copy is not served here): called members only.
package c3;

import java.util.ArrayList;

/**
 * The root widget of a constraint layout: q0 its children, b0_3 and c0 its minimum width and
 * height, t0 the optimization level, s0 its measure state (b_4 set when it must be measured again).
 */
public class e_2 extends d_2 {
    /** Measure state of the root. */
    public static final class State {
        public boolean b_4;
    }

    public final ArrayList<d_2> q0 = new ArrayList<>();
    public int b0_3;
    public int c0;
    public int t0;
    public final State s0 = new State();

    @Override
    public void O(int width) {
        super.O(Math.max(width, b0_3));
    }

    @Override
    public void L(int height) {
        super.L(Math.max(height, c0));
    }

    /** Lays the children out again. */
    public void U() {
        s0.b_4 = false;
    }
}

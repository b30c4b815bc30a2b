// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package k1;

/** Holds a state object (b) whose slots a, b, c and d a component reads and sets. */
public class b_2 {
    /** The held state. */
    public static final class State {
        public v2.d_2 a;
        public v2.m_2 b;
        public i1.o c;
        public long d;
    }

    public final State b = new State();
}

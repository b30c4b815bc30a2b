package androidx.media3.exoplayer.trackselection;

/**
 * A renderer's track selector: c is the lock its parameters are read under, f the parameters
 * (k_2) in force.
 */
public class p_2 {
    public final Object c = new Object();
    public k_2 f;
}

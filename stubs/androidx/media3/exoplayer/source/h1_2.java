// Stand-in for an obfuscated media library class (not served here): called members only.
package androidx.media3.exoplayer.source;

/** A node of a linked list of allocations: e the allocation, f the next node. */
public class h1_2 {
    public Object e;
    public Object f;
}

// Stand-in for an obfuscated drawing library class (not served here): called members only.
package z9;

/** The transform of a draw context (kind 15): it acts on the canvas the context holds. */
public final class g_2 {
    public final Object context;
    public final int kind;

    public g_2(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}

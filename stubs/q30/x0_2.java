// Stand-in for an obfuscated class of an outside SDK (not served here): called members only.
package q30;

/** Holds the SDK's shared instance; touched to load the class before use. */
public final class x0_2 {
    public static Object a;

    private x0_2() {
    }
}

// Stand-in for an obfuscated Compose UI pointer-input class (not served under this name): called members only.
package u1;

/** One pointer's change: b() says whether it was consumed, a() consumes it. */
public class k_2 {
    private boolean consumed;

    public void a() {
        consumed = true;
    }

    public boolean b() {
        return consumed;
    }
}

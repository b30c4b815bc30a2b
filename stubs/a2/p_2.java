// Stand-in for an obfuscated Compose UI class (this copy is not served here): called members only.
package a2;

import app.render.j2_2;

/** One queue of layout nodes waiting for a pass: c holds them, b(node) adds one. */
public final class p_2 {
    public final int flags;
    public final j2_2 c = new j2_2();

    public p_2(int flags) {
        this.flags = flags;
    }

    public void b(Object node) {
        c.add(node);
    }
}

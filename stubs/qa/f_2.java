// Stand-in for an obfuscated Lottie class (this copy is not served here): called members only.
package qa;

import java.util.List;

/** A mask of a layer: b its path data (c the vertices), c its opacity animation. */
public class f_2 {
    /** Path data: c holds its points. */
    public static final class PathData {
        public final List<?> c;

        public PathData(List<?> c) {
            this.c = c;
        }
    }

    /** An animatable value; r() makes the animation that drives it. */
    public interface Animatable {
        Object r();
    }

    public final PathData b;
    public final Animatable c;

    public f_2(PathData b, Animatable c) {
        this.b = b;
        this.c = c;
    }
}

// Stand-in for an obfuscated Lottie class (this copy is not served here): called members only.
package ma;

import java.util.List;

/** The animation of a path's shape over its keyframes. */
public class n_2 {
    public final List<?> keyframes;

    public n_2(List<?> keyframes) {
        this.keyframes = keyframes;
    }
}

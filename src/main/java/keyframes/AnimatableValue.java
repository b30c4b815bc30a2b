package keyframes;

import java.util.List;

/** A value animated over keyframes. */
public interface AnimatableValue {
    List<?> keyframes();

    boolean isStatic();
}

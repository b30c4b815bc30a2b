package request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Options of an image request: the transformations applied to the loaded image, in order. */
public class RequestOptions {
    public final List<Object> transformations = new ArrayList<>();

    /** Applies the given transformations, in order, and returns these options. */
    public RequestOptions I(Object... transformations) {
        Collections.addAll(this.transformations, transformations);
        return this;
    }
}

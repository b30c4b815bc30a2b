package request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Options of an image request: the transformations applied to the loaded image, in order. */
public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
    public final List<Object> transformations = new ArrayList<>();

    /**
     * Applies the given transformations, in order, and returns these options. Each must be a
     * bitmap transformation.
     */
    @SuppressWarnings("unchecked")
    public RequestOptions I(Object... transformations) {
        Collections.addAll(this.transformations, transformations);
        Transformation<Bitmap>[] bitmapTransformations = new Transformation[transformations.length];
        for (int i = 0; i < transformations.length; i++) {
            bitmapTransformations[i] = (Transformation<Bitmap>) transformations[i];
        }
        transform(bitmapTransformations);
        return this;
    }
}

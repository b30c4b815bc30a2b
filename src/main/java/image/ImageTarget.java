package image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target that only warms the image cache: nothing is shown.
 */
public final class ImageTarget<Z> extends CustomTarget<Z> {
    public final Object source;

    public ImageTarget(Object source) {
        this.source = source;
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}

package shape;

import android.content.Context;

import com.google.android.material.shape.ShapeAppearanceModel;

/** A Material shape appearance read from a style. */
public final class ShapeModel {
    public final ShapeAppearanceModel model;

    public ShapeModel(ShapeAppearanceModel model) {
        this.model = model;
    }

    public static Builder builder(int shapeAppearanceResId, Context context, int overlayResId) {
        return new Builder(context, shapeAppearanceResId, overlayResId);
    }

    public static final class Builder {
        private final Context context;
        private final int shapeAppearanceResId;
        private final int overlayResId;

        Builder(Context context, int shapeAppearanceResId, int overlayResId) {
            this.context = context;
            this.shapeAppearanceResId = shapeAppearanceResId;
            this.overlayResId = overlayResId;
        }

        public ShapeModel build() {
            return new ShapeModel(ShapeAppearanceModel.builder(context, shapeAppearanceResId, overlayResId).build());
        }
    }
}

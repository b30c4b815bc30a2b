package app.graphics;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The state of a layer that shows an icon button.
 */
public class GraphicsLayerState {
    public final CheckableImageButton iconButton;

    public GraphicsLayerState(CheckableImageButton iconButton) {
        this.iconButton = iconButton;
    }
}

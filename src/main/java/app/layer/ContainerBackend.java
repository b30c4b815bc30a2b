package app.layer;

import android.view.View;
import android.view.ViewGroup;

import app.layerhost.LayerContainer;

/** Layer backend on a view inside the host's shared layer container. */
public class ContainerBackend implements LayerBackend {
    public final LayerContainer container;
    public final View view;

    public ContainerBackend(LayerContainer container) {
        this.container = container;
        ViewGroup group = (ViewGroup) container;
        this.view = new View(group.getContext());
        group.addView(view);
    }

    @Override
    public void discard() {
        ViewGroup group = (ViewGroup) container;
        group.removeView(view);
    }
}

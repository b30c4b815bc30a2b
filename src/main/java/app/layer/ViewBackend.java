package app.layer;

import android.view.View;

import app.drawing.DrawState;
import app.graphics.CanvasHolder;
import app.platform.HostView;

/** Layer backend on a child view of the host (below API 29). */
public class ViewBackend implements LayerBackend {
    public final HostView host;
    public final CanvasHolder canvasHolder;
    public final DrawState drawState;
    public final View view;

    public ViewBackend(HostView host, CanvasHolder canvasHolder, DrawState drawState) {
        this.host = host;
        this.canvasHolder = canvasHolder;
        this.drawState = drawState;
        this.view = new View(host.getContext());
        view.setWillNotDraw(false);
    }

    @Override
    public void discard() {
        if (view.getParent() == host) {
            host.removeView(view);
        }
    }
}

package app.ui.thumbnail;

import com.telterel.core.ui.view.VerticalThumbnailTopSlider;

/** Work posted to a slider's pager; kind 15 rescales the visible pages once the page change has settled. */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            ((VerticalThumbnailTopSlider) target).scaleVisiblePages();
        }
    }
}

package playback;

import android.view.View;

/** Lays the controls out again after a change: kind 1 minimal mode changed, kind 2 width changed. */
public final class ControlsLayoutTask implements Runnable {
    public final ControlsViewHolder holder;
    public final int kind;

    public ControlsLayoutTask(ControlsViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            int visibility = holder.minimalMode ? View.GONE : View.VISIBLE;
            if (holder.startControls != null) {
                holder.startControls.setVisibility(visibility);
            }
            if (holder.endControls != null) {
                holder.endControls.setVisibility(visibility);
            }
        }
        holder.controlView.requestLayout();
    }
}

package gestures;

import android.view.View;

import com.telrazo.activities.DramaPlayActivity;

/**
 * Long press on the player. Kind 1: while the finger is held the drama plays at double speed with
 * the controls hidden and the fast-forward animation running; releasing restores them.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public LongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        if (kind != 1) {
            return false;
        }
        DramaPlayActivity activity = (DramaPlayActivity) target;
        if (activity.getDetailFragment() == null) {
            return false;
        }
        activity.titleArea.setVisibility(View.GONE);
        activity.buttonArea.setVisibility(View.GONE);
        activity.playSpeedView.setVisibility(View.GONE);
        activity.resolutionView.setVisibility(View.GONE);
        if (activity.pangleDubToggleView != null) {
            activity.pangleDubToggleView.setVisibility(View.GONE);
        }
        activity.getDetailFragment().setVideoSpeed(2.0f);
        activity.fastForwardAnimation.setVisibility(View.VISIBLE);
        return true;
    }
}

package dj;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.task4.TaskRunnable;

/**
 * Keeps a side sheet settling toward targetState: one settle step is posted on the sheet's view
 * at a time (posted), and the step (TaskRunnable kind 22) posts the next one until the drag helper
 * stops.
 */
public final class SideSheetSettler {
    public final Object behavior;
    public boolean posted;
    public int targetState;
    private final Runnable step = new TaskRunnable(this, 22);

    public SideSheetSettler(Object behavior) {
        this.behavior = behavior;
    }

    /** Posts a settle step toward the given state, unless one is already posted. */
    public void settleTo(int state) {
        SideSheetBehavior<?> sheetBehavior = (SideSheetBehavior<?>) behavior;
        View view = sheetBehavior.p == null ? null : sheetBehavior.p.get();
        if (view == null) {
            return;
        }
        targetState = state;
        if (!posted) {
            ViewCompat.postOnAnimation(view, step);
            posted = true;
        }
    }
}

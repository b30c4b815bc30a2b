package A4;

import android.view.View;

import com.velvotra.director.bench.fullscreennative.ui.view.CountDownProgressButton;

/**
 * Click on the count-down button; kind 4 is owned by CountDownProgressButton. A click counts
 * only once the count-down has finished.
 */
public final class CountDownClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CountDownClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 4) {
            CountDownProgressButton button = (CountDownProgressButton) this.owner;
            if (!button.countingDown && button.getContext() instanceof android.app.Activity) {
                ((android.app.Activity) button.getContext()).finish();
            }
        }
    }
}

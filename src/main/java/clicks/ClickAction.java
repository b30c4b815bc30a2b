package clicks;

import android.app.Activity;
import android.view.View;

/** The back button of a title bar (kinds 12, 13): closes the screen it belongs to. */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}

package callbacks;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen's title bar: closes the screen.
 */
public final class ChooseLanguageBackListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ChooseLanguageBackListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

package systembar;

import android.content.Context;
import android.view.View;

/**
 * A hidden view added to the decor view: it holds the bar helper and marks the decor as set up.
 */
public final class SystemBarView extends View {
    public final Object helper;

    public SystemBarView(Object helper, Context context) {
        super(context);
        this.helper = helper;
    }
}

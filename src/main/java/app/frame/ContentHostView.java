package app.frame;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A view that hosts content of its own. When it leaves the window outside a pooling container,
 * its content is disposed of.
 */
public abstract class ContentHostView extends ViewGroup {
    public ContentHostView(Context context) {
        super(context);
    }

    public abstract void disposeContent();
}

package sdkutil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** Finds a context a dialog can be shown with. */
public final class DialogContexts {
    private DialogContexts() {
    }

    /** The activity behind the context, else the view's root context, else the context itself. */
    public static Context findDialogContext(Context context, View view) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        if (view != null && view.getRootView() != null) {
            return view.getRootView().getContext();
        }
        return context;
    }
}

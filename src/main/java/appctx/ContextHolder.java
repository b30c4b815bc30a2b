package appctx;

import android.content.Context;

/** Carries a context to the code that needs one. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

package coordinator;

import android.content.Context;
import android.view.ViewGroup;

import viewsupport.InsetsCompat;

/**
 * A layout whose children react through their behaviors (ChildLayoutParams). It keeps the window
 * insets it last applied (p) and whether it draws a status bar background (q).
 */
public abstract class CoordinatorLayout extends ViewGroup {
    /** The insets last applied; equal insets are not applied again. */
    public InsetsCompat p;
    /** True when the top inset calls for a status bar background. */
    public boolean q;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}

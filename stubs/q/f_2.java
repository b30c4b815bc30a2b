// Stand-in for an obfuscated AppCompat class (not served under this name): called members only.
package q;

import android.content.Context;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/** A framework action mode wrapping an AppCompat one; b is the wrapped mode. */
public class f_2 extends SupportActionModeWrapper {
    public final ActionMode b;

    public f_2(Context context, ActionMode mode) {
        super(context, mode);
        this.b = mode;
    }
}

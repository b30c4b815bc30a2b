// Stand-in for an obfuscated AppCompat class (not served under this name): called members only.
package r;

import android.content.Context;
import androidx.appcompat.view.menu.MenuWrapperICS;

/** A framework menu wrapping an AppCompat one. */
public class y_2 extends MenuWrapperICS {
    public y_2(Context context, j_2 menu) {
        super(context, menu);
    }
}

// Stand-in for an obfuscated AppCompat class (not served under this name): called members only.
package r;

import android.content.Context;
import androidx.appcompat.view.menu.MenuItemWrapperICS;

/** A framework menu item wrapping an AppCompat one. */
public class q_2 extends MenuItemWrapperICS {
    public q_2(Context context, o3.a_2 item) {
        super(context, item);
    }
}

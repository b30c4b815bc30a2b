// Stand-in for an obfuscated AppCompat class (not served under this name): called members only.
package q;

import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.view.ActionMode;

/** An action mode's callback: l creates, c prepares, k handles an item click, n ends the mode. */
public interface a_2 {
    boolean l(ActionMode mode, Menu menu);

    boolean c(ActionMode mode, Menu menu);

    boolean k(ActionMode mode, MenuItem item);

    void n(ActionMode mode);
}

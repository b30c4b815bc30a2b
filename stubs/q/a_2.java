// Stand-in for an obfuscated AppCompat class (not served under this name): called members only.
package q;

import android.view.Menu;
import android.view.MenuItem;

/** An action mode's callback: l creates, c prepares, k handles an item click, n ends the mode. */
public interface a_2 {
    boolean l(b_2 mode, Menu menu);

    boolean c(b_2 mode, Menu menu);

    boolean k(b_2 mode, MenuItem item);

    void n(b_2 mode);
}

// Stand-in for an obfuscated AppCompat class (not served under this name): called members only.
package q;

import androidx.appcompat.view.ActionMode;

/** An AppCompat action mode. */
public abstract class b_2 extends ActionMode {
}

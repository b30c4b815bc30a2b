// Stand-in for an obfuscated AppCompat class (not served under this name): called members only.
package r;

import androidx.core.internal.view.SupportMenu;

/** An AppCompat menu. */
public interface j_2 extends SupportMenu {
}

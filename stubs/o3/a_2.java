// Stand-in for an obfuscated AppCompat class (not served under this name): called members only.
package o3;

import androidx.core.internal.view.SupportMenuItem;

/** An AppCompat menu item. */
public interface a_2 extends SupportMenuItem {
}

package menu;

import android.view.MenuItem;

/** Told when a menu item is selected or the menu's mode changes. */
public interface MenuSelectionCallback {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onModeChange(MenuModel menu);
}

package menu;

import android.view.Menu;

/** A menu a toolbar shows; submenus report their root. */
public abstract class MenuModel implements Menu {
    public MenuModel rootMenu() {
        return this;
    }

    /** Closes the menu; allMenusAreClosing tells presenters the whole menu tree is closing. */
    public abstract void close(boolean allMenusAreClosing);
}

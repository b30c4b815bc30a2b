package actionmenu;

import menu.MenuCloseCallback;
import menu.MenuModel;

/** Keeps the menu an action menu shows and the callback told when it closes or opens a submenu. */
public class ActionMenuHelper {
    public MenuModel menu;
    public MenuCloseCallback callback;

    public ActionMenuHelper(MenuModel menu, MenuCloseCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}

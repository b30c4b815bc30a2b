package menu;

/** Told when a menu closes or a submenu is about to open. */
public interface MenuCloseCallback {
    void onClose(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}

package pageradapter;

/**
 * Refreshes a pager's state when its page changes; animate chooses a smooth update.
 */
public interface PageStateObserver {
    void refresh(boolean animate);
}

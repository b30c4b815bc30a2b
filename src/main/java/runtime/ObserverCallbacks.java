package runtime;

/** Told when a remembered object enters or leaves a composition. */
public interface ObserverCallbacks {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}

package runtime;

/** Where a closable resource is in its life. */
public enum LifecycleState {
    Active,
    ShuttingDown,
    ShutDown
}

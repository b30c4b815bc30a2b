package androidx.lifecycle;

/**
 * A lifecycle observer with one method per lifecycle event, each doing nothing unless
 * overridden. Lifecycle.addObserver calls these methods directly.
 */
public interface e_2 extends FullLifecycleObserver {
    @Override
    default void onCreate(LifecycleOwner owner) {
    }

    @Override
    default void onStart(LifecycleOwner owner) {
    }

    @Override
    default void onResume(LifecycleOwner owner) {
    }

    @Override
    default void onPause(LifecycleOwner owner) {
    }

    @Override
    default void onStop(LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
    }
}

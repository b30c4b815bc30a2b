package keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Removes the keyboard listener when its activity is destroyed, then unregisters itself.
 */
public final class ListenerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final LayoutListenerRemover remover;
    public final Activity activity;
    public final Activity owner;

    public ListenerLifecycleCallbacks(LayoutListenerRemover remover, Activity activity, Activity owner) {
        this.remover = remover;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == owner) {
            remover.run();
            owner.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}

/*
 * Common contract the provider uses to load and show app-open ads from either network.
 */
package ads.max;

import android.app.Activity;

import app.adapter.DelegateAdapter;
import app.holder.ConnectionHolder;

public interface AppOpenAdLoader {

    void load(String unitId, DelegateAdapter callback);

    void show(Activity activity, String scene, String impressionId, ConnectionHolder listener);
}

package config;

import android.content.ComponentCallbacks;

/** Told of configuration changes of the application. */
public interface ConfigChangeListener extends ComponentCallbacks {
}

package autoload;

import app.lifecycle.AppLogger2;

/**
 * Loads ads automatically when enabled.
 */
public abstract class AutoLoadController {
    public static final AppLogger2 LOGGER = new AppLogger2("AutoLoadController");
    public boolean enabled;

    public abstract void loadAds();
}

/*
 * Holds only the logger that handleFirstForYouDrama uses for its config lookup.
 */
package app.core7;

import app.lifecycle.AppLogger2;

abstract public class DramaRemoteConfigHelper {
    public static final AppLogger2 logger = new AppLogger2("TelteRelRemoteConfigHelper");
}

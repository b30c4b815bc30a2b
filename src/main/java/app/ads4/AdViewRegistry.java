/*
 * Holds lists of loaded ads, pending ads and banner wrappers; an AdViewWrapper removes itself from
 * viewWrappers when destroyed.
 */
package app.ads4;

import app.lifecycle.AppLogger2;

import java.util.ArrayList;

public final class AdViewRegistry {
    public static final AppLogger2 LOGGER = AppLogger2.forClass(AdViewRegistry.class);
    public final ArrayList loadedAds = new ArrayList();
    public final ArrayList pendingAds = new ArrayList();
    public final ArrayList viewWrappers = new ArrayList();
}

package adcore;

import app.lifecycle.AppLogger2;

/**
 * A list of ad units loaded one after another until one of them fills.
 */
public abstract class AbstractAdList {
    public static final AppLogger2 LOG = AppLogger2.forClass(AbstractAdList.class);
    public Object b;

    public abstract void loadAdUnit(AdUnit adUnit, Object callback);

    public abstract boolean isAdLoaded();
}

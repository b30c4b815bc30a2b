/*
 * Holds a logger plus a public identifier string and hit count.
 */
package ads.director;

import app.lifecycle.AppLogger2;

public final class InvalidTrafficPrevention {
    public static final AppLogger2 logger = new AppLogger2("InvalidTrafficPrevention");
    public String identifier;
    public int hitCount;
}

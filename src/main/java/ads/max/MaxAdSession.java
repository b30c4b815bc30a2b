package ads.max;

import app.ads4.AdAdapter;

/** A reload of an ad session: it holds the loader to load again. */
public final class MaxAdSession {
    public final AdAdapter loader;

    public MaxAdSession(AdAdapter loader) {
        this.loader = loader;
    }
}

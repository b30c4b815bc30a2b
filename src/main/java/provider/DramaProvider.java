package provider;

import app.lifecycle.AppLogger2;

/** The remote drama catalogue: init() (re)initializes it, e.g. after the server reports an expired session (code 1000). */
public interface DramaProvider {
    AppLogger2 LOG = new AppLogger2("JowoDramaProvider");

    void init();
}

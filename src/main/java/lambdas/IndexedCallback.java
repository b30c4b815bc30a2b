package lambdas;

import app.lifecycle.AppLogger2;
import ump.UmpCallback;

/** Consent-flow callback of a screen; index tells which screen step it reports for. */
public final class IndexedCallback implements UmpCallback {
    public static final AppLogger2 LOG = new AppLogger2("IndexedCallback");
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public void onUmpRequestComplete() {
        LOG.debug("Ump request complete, index: " + index);
    }

    @Override
    public void onComplete() {
        LOG.debug("Ump complete, index: " + index);
    }
}

package billing;

import org.json.JSONObject;

/**
 * A stored licence purchase. State 2 is a lifetime purchase; state 1 a subscription that is active
 * until its expiry timestamp (seconds).
 */
public class Purchase {
    public final JSONObject json;

    public Purchase(JSONObject json) {
        this.json = json;
    }

    public int getState() {
        return this.json.optInt("state");
    }

    public long getExpiresMillis() {
        return this.json.optLong("expires_timestamp") * 1000L;
    }

    public boolean isActive() {
        int state = getState();
        return state == 2 || (state == 1 && getExpiresMillis() > System.currentTimeMillis());
    }

    public boolean isProLicense() {
        return isActive();
    }

    /** Tells the app that the stored licence changed, so the screens showing it refresh. */
    public void notifyUpdated() {
        y50.c_2.b().e(new LicenseChangedEvent());
    }

    @Override
    public String toString() {
        return this.json.toString();
    }
}

package adapter;

import android.content.Context;

/**
 * The crash and block monitor's state: the app context, the key cache it uses once set up, the
 * app id its reports carry, and whether it is ready.
 */
public class AdapterState {
    public final Context context;
    public volatile boolean ready;
    public Object cache;
    public String appId;

    public AdapterState(Context context) {
        this.context = context;
    }
}

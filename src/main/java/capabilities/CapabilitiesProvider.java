package capabilities;

import android.content.Context;

/** Gives the audio capabilities of the device for the API level it is made for. */
public class CapabilitiesProvider {
    public final Context context;
    public final int apiLevel;

    public CapabilitiesProvider(Context context, int apiLevel) {
        this.context = context;
        this.apiLevel = apiLevel;
    }
}

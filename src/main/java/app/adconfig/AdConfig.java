package app.adconfig;

import android.content.Context;

/** Ad settings bound to the application context they were made for. */
public class AdConfig {
    public final Context context;

    public AdConfig(Context context) {
        this.context = context;
    }
}

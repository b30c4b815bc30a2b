package admob;

import android.content.Context;

/** The AdMob mediation: its context, and whether adapter init was skipped for want of a mediation key. */
public final class AdmobMediation {
    public final Context context;
    public boolean skipAdapterInit;
    public boolean initialized;

    public AdmobMediation(Context context) {
        this.context = context;
    }
}

package app.savedstate;

import android.content.Context;

/** An activity delegate that knows its context, so the app locales can be read through it. */
public class LocaleAwareDelegate extends NightModeController {
    public final Context context;

    public LocaleAwareDelegate(Context context) {
        this.context = context;
    }
}

package app.dispatch2;

import android.content.Context;

/** An internal GAM ad object to load; state follows its load and show steps. */
public abstract class OptionViewHolder {
    public volatile int state = 1;

    public abstract void load(Context context, AdClickTracker tracker);
}

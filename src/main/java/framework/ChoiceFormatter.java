package framework;

import android.content.Context;

// Access to the framework's application context.
public final class ChoiceFormatter {
    private static volatile ChoiceFormatter instance;

    public final Context context;

    private ChoiceFormatter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ChoiceFormatter getInstance(Context context) {
        if (instance == null) {
            synchronized (ChoiceFormatter.class) {
                if (instance == null) {
                    instance = new ChoiceFormatter(context);
                }
            }
        }
        return instance;
    }
}

package app.settings;

import android.content.Context;

/**
 * Formats the chosen value of a setting for display.
 */
public final class ChoiceFormatter {
    public static volatile ChoiceFormatter instance;
    public final Context context;

    public ChoiceFormatter(Context context) {
        this.context = context;
    }

    public static ChoiceFormatter getInstance(Context context) {
        if (instance == null) {
            synchronized (ChoiceFormatter.class) {
                if (instance == null) {
                    instance = new ChoiceFormatter(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Dark mode setting: 1 off, 2 on, anything else follows the system. */
    public static String formatDarkMode(int mode) {
        switch (mode) {
            case 1:
                return "Off";
            case 2:
                return "On";
            default:
                return "Follow system";
        }
    }
}

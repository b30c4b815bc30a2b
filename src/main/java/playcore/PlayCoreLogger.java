package playcore;

import java.util.Locale;

public final class PlayCoreLogger {
    /** "tag : message" with the arguments formatted into the message. */
    public static String format(String tag, String message, Object[] args) {
        String formatted = args != null && args.length > 0 ? String.format(Locale.US, message, args) : message;
        return tag + " : " + formatted;
    }
}

package media;

import android.util.Log;
import java.io.Closeable;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import parsing.ContentParseException;

/** Helpers shared by the media parsers. */
public final class MediaUtil {
    private static final Pattern XS_DATE_TIME = Pattern.compile(
            "(\\d\\d\\d\\d)\\-(\\d\\d)\\-(\\d\\d)[Tt](\\d\\d):(\\d\\d):(\\d\\d)([\\.,](\\d+))?"
                    + "([Zz]|((\\+|\\-)(\\d?\\d):?(\\d\\d)))?");

    private MediaUtil() {
    }

    /** Parses an xs:dateTime value to milliseconds since the epoch. */
    public static long parseDateTime(String value) throws ContentParseException {
        Matcher m = XS_DATE_TIME.matcher(value);
        if (!m.matches()) {
            throw new ContentParseException("Invalid date/time format: " + value);
        }
        int offsetMinutes = 0;
        if (m.group(9) != null && !m.group(9).equalsIgnoreCase("Z")) {
            offsetMinutes = Integer.parseInt(m.group(12)) * 60 + Integer.parseInt(m.group(13));
            if ("-".equals(m.group(11))) {
                offsetMinutes *= -1;
            }
        }
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        calendar.clear();
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1,
                Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)),
                Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)));
        if (m.group(8) != null && !m.group(8).isEmpty()) {
            calendar.set(Calendar.MILLISECOND,
                    new java.math.BigDecimal("0." + m.group(8)).movePointRight(3).intValue());
        }
        long time = calendar.getTimeInMillis();
        if (offsetMinutes != 0) {
            time -= offsetMinutes * 60000L;
        }
        return time;
    }

    /** Throws a parse failure with the message when the condition is false. */
    public static void checkInput(boolean condition, String message) throws ContentParseException {
        if (!condition) {
            throw new ContentParseException(message);
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}

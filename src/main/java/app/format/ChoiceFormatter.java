package app.format;

import java.text.NumberFormat;

/** Counts for display: grouped digits in the current locale (12,345). */
public final class ChoiceFormatter {
    private ChoiceFormatter() {}

    public static String format(int number) {
        return NumberFormat.getIntegerInstance().format(number);
    }
}

package app.format;

/** A choice row's label: the dark mode chooser's rows hold the setting's values (1, 2, 3). */
public final class ChoiceFormatter {
    private ChoiceFormatter() {}

    public static String format(int number) {
        return app.settings.ChoiceFormatter.formatDarkMode(number);
    }
}

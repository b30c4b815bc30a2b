package settings;

// Gives the current settings.
public final class SettingsProvider {
    public final Object settings;

    public SettingsProvider(Object settings) {
        this.settings = settings;
    }

    public Object getSettings() {
        return settings;
    }
}

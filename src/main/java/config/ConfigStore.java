package config;

/** Holds the current set of config values (active or defaults); null until one is put. */
public final class ConfigStore {
    private volatile ConfigValues values;

    public ConfigValues get() {
        return values;
    }

    public void put(ConfigValues values) {
        this.values = values;
    }
}

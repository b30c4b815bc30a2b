package options;

/** A remote config key, with its kind and whether it is read from the test prefix. */
public class ConfigKey {
    public final int kind;
    public final boolean test;
    public String key;

    public ConfigKey(int kind, boolean test) {
        this.kind = kind;
        this.test = test;
    }

    @Override
    public String toString() {
        return key;
    }
}

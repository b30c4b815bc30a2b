package options;

/**
 * A remote config key, with its kind and whether it is read from the test prefix. It is a config
 * key type that the config readers take (ComponentHolder); the name to look up is [key].
 */
public class ConfigKey extends app.core6.ComponentHolder {
    public final boolean test;
    public String key;

    public ConfigKey(int kind, boolean test) {
        super(kind, test);
        this.test = test;
    }

    @Override
    public String toString() {
        return key;
    }
}

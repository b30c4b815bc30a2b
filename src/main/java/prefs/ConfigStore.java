package prefs;

/**
 * A configuration preferences file.
 */
public class ConfigStore extends PreferenceStore {
    public ConfigStore(String fileName) {
        super(fileName);
    }
}

package app.prefs;

// Names a preferences store.
public final class PrefsSpec {
    public final String name;

    public PrefsSpec(String name) {
        this.name = name;
    }
}

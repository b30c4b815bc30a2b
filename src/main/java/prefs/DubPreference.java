package prefs;

/**
 * The dub choice remembered for one drama (pangle_play_language_pref).
 */
public final class DubPreference {
    public final String dramaId;
    public final String originalLanguage;
    public final Object dubMode;

    public DubPreference(String dramaId, String originalLanguage, Object dubMode) {
        this.dramaId = dramaId;
        this.originalLanguage = originalLanguage;
        this.dubMode = dubMode;
    }
}
